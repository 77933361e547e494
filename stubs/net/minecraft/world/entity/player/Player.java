// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public boolean creative;
    public boolean spectator;

    protected Player(Level level) { super(EntityType.f_20532_, level); }

    public boolean m_7500_() { return creative; }
    public boolean m_5833_() { return spectator; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public void m_5706_(Entity target) {
        ItemStack stack = m_21205_();
        // Base 1 plus held-item ADDITION modifiers; Minecraft also uses other operations,
        // enchantments, critical hits and attack cooldown.
        float damage = 1.0F;
        for (AttributeModifier modifier : stack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_)) {
            if (modifier.operation() == AttributeModifier.Operation.ADDITION) damage += modifier.amount();
        }
        if (target.m_6469_(DamageSource.m_19344_(this), damage) && target instanceof LivingEntity living) {
            stack.m_41720_().m_7579_(stack, living, this);
        }
    }
}
