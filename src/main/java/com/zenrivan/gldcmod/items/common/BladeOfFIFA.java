/*
 * Melee weapon item with fixed attack damage and speed modifiers for the main hand and one hidden
 * DivineRetributionAbility on new stacks. The constructor builds the modifier map once per item.
 * Both the default instance and the creative-tab entry get an empty visible ability list and the
 * hidden ability through AbilityItem's setters.
 */
package com.zenrivan.gldcmod.items.common;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.zenrivan.gldcmod.items.AbilityItem;
import com.zenrivan.gldcmod.items.data.DivineRetributionAbility;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BladeOfFIFA extends AbilityItem {

    private final int attackDamage;
    private final float attackSpeed;
    private final int durability;
    public BladeOfFIFA() {
        // Defaults are 40 added attack damage, -0.6 added attack speed and 40000 durability.
        this(40, -0.6f, 40000);
    }
    public BladeOfFIFA(int attackDamage, float attackSpeed,int durability) {
        super(new Item.Properties()
        .m_41487_(1)
        .m_41491_(CreativeModeTab.f_40757_)
        .m_41503_(durability));
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.durability = durability;
        this.baseDamageMultiplier=4;

        
        // Both modifiers use ADDITION with the UUIDs inherited from Item, so they add to the
        // holder's base values; -0.6 lowers the speed attribute by 0.6.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_,
                new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage,
                        AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_,
                new AttributeModifier(f_41375_, "Weapon modifier", this.attackSpeed,
                        AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
        this.setAbilityUnlockTimes(new int[]{2});
    }

    @Override
    public ItemStack m_7968_() {

        ItemStack item = super.m_7968_();
        this.setAbilities(List.of(), item, false);
        this.setHiddenAbilities(List.of(new DivineRetributionAbility()), item, false);
        return item;
    }

    @Override
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> list) {
        super.m_6787_(tab, list);
        if (this.m_220152_(tab)) {
            // Relies on super having just appended this item's stack as the last entry, which the
            // m_220152_ check guards.
            ItemStack item = list.get(list.size() - 1);
            this.setAbilities(List.of(), item, false);
            this.setHiddenAbilities(List.of(new DivineRetributionAbility()), item, false);
        }
    }

    public float getDamage() {
        return this.attackDamage;
    }

    public boolean m_6777_(BlockState block, Level level, BlockPos blockPos, Player player) {
        // Returns false for creative-mode players, so they cannot break blocks with this blade.
        return !player.m_7500_();
    }

    public boolean m_7579_(ItemStack item, LivingEntity attacked, LivingEntity attacker) {
        // Reports success without damaging the stack here.
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Only the main hand gets the fixed modifiers; other slots defer to super with a fresh
        // stack instead of the given one.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.getAttributeModifiers(slot, new ItemStack(this));
    }

}
