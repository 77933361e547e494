/*
 * Base for single-stack, damageable ability weapons listed in one creative tab. Each weapon
 * carries an element code and a base attack damage that grows with the stack's level.
 */
package com.zenrivan.gldcmod.items.spinjitzu;

import com.zenrivan.gldcmod.items.AbilityItem;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpinjitzuWeapon extends AbilityItem {

    public int element;
    private final int attackDamage;

    public SpinjitzuWeapon(int element, int attackDamage, float attackSpeed, int durability) {
        super(new Item.Properties()
        .m_41487_(1)
        .m_41491_(CreativeModeTab.f_40757_)
        .m_41503_(durability));
        this.element = element;
        this.attackDamage = attackDamage;
        this.setAbilityUnlockTimes(new int[]{2, 3});
    }

    public int getDefaultAttackDamage() {
        return this.attackDamage;
    }

    public int getDamageModifier(ItemStack stack) {
        // Base damage plus level times baseDamageMultiplier; for example, base 5, level 2 and
        // multiplier 3 give 11.
        return this.getDefaultAttackDamage() + this.Level(stack) * this.baseDamageMultiplier;
    }

    // Lists a ready weapon, set up as if it had just been crafted
    @Override
    public void m_6787_(CreativeModeTab pCategory, NonNullList<ItemStack> pItems) {
        if (this.m_220152_(pCategory)) {
            ItemStack stack = new ItemStack(this);
            // Level and player are null here, so any override of m_7836_ must cope with both being
            // null.
            this.m_7836_(stack, null, null);
            pItems.add(stack);
        }
    }

}
