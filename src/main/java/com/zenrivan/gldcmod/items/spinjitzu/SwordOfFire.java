/*
 * Builds the fire-element spinjitzu weapon. Creative-tab stacks come from the parent class
 * unchanged. The override that takes a stack, level and player resets xp and level, adds a
 * main-hand damage modifier, and stores a visible burst ability plus hidden beam and slash
 * abilities.
 */
package com.zenrivan.gldcmod.items.spinjitzu;

import com.zenrivan.gldcmod.items.data.elemental.BeamAbility;
import com.zenrivan.gldcmod.items.data.elemental.BurstAbility;
import com.zenrivan.gldcmod.items.data.elemental.Element;
import com.zenrivan.gldcmod.items.data.elemental.SlashAbility;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SwordOfFire extends SpinjitzuWeapon  {
    public SwordOfFire() {
        super(Element.FIRE.toInt(), 10, 0f, 40000);
    }

    @Override
    public void m_6787_(CreativeModeTab pCategory, NonNullList<ItemStack> pItems) {
        // Unlike the ice shurikens, no abilities are added here; the tab stack is whatever the
        // parent builds.
        super.m_6787_(pCategory, pItems);
    }

    @Override
    public void m_7836_(ItemStack stack, Level pLevel, Player pPlayer) {

        stack.m_41784_().m_128405_("xp",0);
        stack.m_41784_().m_128405_("level",1);
        // Written after the level tag so Level(stack) reads the starting level for the damage
        // bonus.
        stack.m_41643_(Attributes.f_22281_, new AttributeModifier(f_41374_,"Weapon Modifier",getDefaultAttackDamage() + (Level(stack) * baseDamageMultiplier), AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
        BurstAbility burstAbility = new BurstAbility();
        BeamAbility beamAbility = new BeamAbility();
        SlashAbility slashAbility = new SlashAbility(element);
        burstAbility.setElement(element);
        beamAbility.setElement(element);
        slashAbility.setElement(element);
        // Prints the element to standard output on every call.
        System.out.println("Element: " + element);
        setAbilities(List.of(burstAbility), stack, false);
        // Slash replaces the launch ability that the ice weapon hides.
        setHiddenAbilities(List.of(beamAbility,slashAbility), stack, false);

    }





}
