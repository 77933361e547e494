/*
 * Builds the ice-element spinjitzu weapon and prepares its stacks with a fresh progression state,
 * a main-hand attack damage modifier, one visible burst ability and hidden beam and launch
 * abilities. The same preparation runs in two places: the creative-tab filler, which builds a new
 * stack, and the override that takes a stack, level and player, which rewrites the given stack.
 * Both write the xp and level tags before computing damage, so the damage modifier reflects the
 * starting level.
 */
package com.zenrivan.gldcmod.items.spinjitzu;

import com.zenrivan.gldcmod.items.common.DoubleHandPoweredItem;
import com.zenrivan.gldcmod.items.data.elemental.BeamAbility;
import com.zenrivan.gldcmod.items.data.elemental.BurstAbility;
import com.zenrivan.gldcmod.items.data.elemental.Element;
import com.zenrivan.gldcmod.items.data.elemental.LaunchAbility;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShurikensOfIce extends SpinjitzuWeapon {


    public ShurikensOfIce() {
        // Passes the ice element's integer id to the shared weapon setup along with this weapon's
        // other fixed values.
        super(Element.ICE.toInt(), 5, 0f, 40000);

    }

    /**
     * Delegates to DoubleHandPoweredItem with this item as the one to check against the entity.
     */
    public boolean IsDoubleHanded(LivingEntity entity) {
        return DoubleHandPoweredItem.IsDoubleHanded(entity, this);
    }

    @Override
    public void m_6787_(CreativeModeTab pCategory, NonNullList<ItemStack> pItems) {
        // The stack is added only when the tab check on pCategory passes, so every other tab gets
        // nothing from this item.
        if (m_220152_(pCategory)){

            ItemStack stack = new ItemStack(this);
            stack.m_41784_().m_128405_("xp",0);
            stack.m_41784_().m_128405_("level",1);
            // Computed after the tags above are written, so Level(stack) sees the freshly prepared
            // stack; the bonus is the level times baseDamageMultiplier, added to the default
            // damage.
            stack.m_41643_(Attributes.f_22281_, new AttributeModifier(f_41374_,"Weapon Modifier",getDefaultAttackDamage() + (Level(stack) * baseDamageMultiplier), AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
            BurstAbility burstAbility = new BurstAbility();
            BeamAbility beamAbility = new BeamAbility();
            LaunchAbility launchAbility = new LaunchAbility(element);

            burstAbility.setElement(element);
            beamAbility.setElement(element);
            launchAbility.setElement(element);

            // Burst is the only visible ability; beam and launch are stored separately as hidden
            // ones.
            setAbilities(List.of(burstAbility), stack, false);
            setHiddenAbilities(List.of(beamAbility, launchAbility), stack, false);
            pItems.add(stack);
        }
    }

    @Override
    public void m_7836_(ItemStack stack, Level pLevel, Player pPlayer) {

        // Overwrites any existing xp and level on the stack, so it always restarts from level 1.
        stack.m_41784_().m_128405_("xp",0);
        stack.m_41784_().m_128405_("level",1);
        stack.m_41643_(Attributes.f_22281_, new AttributeModifier(f_41374_,"Weapon Modifier",getDefaultAttackDamage() + (Level(stack) * baseDamageMultiplier), AttributeModifier.Operation.ADDITION), EquipmentSlot.MAINHAND);
        BurstAbility burstAbility = new BurstAbility();
        BeamAbility beamAbility = new BeamAbility();
        LaunchAbility launchAbility = new LaunchAbility(element);
        burstAbility.setElement(element);
        beamAbility.setElement(element);
        launchAbility.setElement(element);
        setAbilities(List.of(burstAbility), stack, false);
        setHiddenAbilities(List.of(beamAbility, launchAbility), stack, false);

    }


}
