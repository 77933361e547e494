// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    /**
     * Random per run; Minecraft uses fixed UUID constants here.
     */
    protected static final UUID f_41374_ = UUID.randomUUID();
    protected static final UUID f_41375_ = UUID.randomUUID();
    final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    public Item m_5456_() { return this; }
    public CreativeModeTab m_41471_() { return properties.category; }
    /**
     * Exact tab only; Minecraft also allows the search tab.
     */
    protected boolean m_220152_(CreativeModeTab tab) { return tab == properties.category; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public boolean m_5812_(ItemStack stack) { return false; }
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) { return true; }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public void m_7836_(ItemStack stack, Level level, Player player) {}
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19090_(player.m_21120_(hand)); }
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {}
    public Optional<TooltipComponent> m_142422_(ItemStack stack) { return Optional.empty(); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (m_220152_(tab)) items.add(new ItemStack(this));
    }

    public static class Properties {
        CreativeModeTab category;
        int maxStackSize = 64;
        int maxDamage;
        boolean fireResistant;

        public Properties m_41491_(CreativeModeTab tab) { category = tab; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        /**
         * Stack size stays; Minecraft's durability setter also forces it to 1.
         */
        public Properties m_41503_(int durability) { maxDamage = durability; return this; }
    }
}
