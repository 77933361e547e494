/*
 * Fires a Beam on the server when the player is not already using this ability. The Beam is owned
 * by the player and placed one EntityUtil.getDistanceVector(pPlayer, 1.0) away from the player's
 * m_20185_, m_20186_ and m_20189_ coordinates. It carries this ability's element, and then the
 * ability is marked in use. save writes the element under Element next to the base fields, so it
 * is kept when getAbilities rebuilds abilities from NBT.
 */
package com.zenrivan.gldcmod.items.data.elemental;

import com.zenrivan.gldcmod.GLDCModRegistries;
import com.zenrivan.gldcmod.entity.Beam;
import com.zenrivan.gldcmod.items.data.Ability;
import com.zenrivan.gldcmod.items.spinjitzu.SpinjitzuWeapon;
import com.zenrivan.gldcmod.util.EntityUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BeamAbility extends Ability {
    /**
     * Starts as DEFAULT until one of the setElement overloads changes it before saving.
     */
    Element element = Element.DEFAULT;

	public BeamAbility() {
		super("Beam", 200, ChatFormatting.GOLD,
				"Fires a beam of the element at whatever you look at.",
				ChatFormatting.WHITE, true, 10f);
	}

	@Override
	public InteractionResultHolder<ItemStack> onUsedPlayer(Level level, Player pPlayer, InteractionHand pUsedHand) {
		// The main hand is used when it holds a SpinjitzuWeapon, otherwise the off hand; the
		// off-hand item is cast without a check.
		ItemStack stack = pPlayer.m_21205_().m_41720_() instanceof SpinjitzuWeapon ? pPlayer.m_21205_() : pPlayer.m_21206_();
		SpinjitzuWeapon item = (SpinjitzuWeapon) stack.m_41720_();

		if(!getUsing(pPlayer) && !level.m_5776_())  {
			Beam beam = new Beam(GLDCModRegistries.GLDCModEntityRegistry.BEAM.get(), level, pPlayer);
			// Strength counts only damage above the weapon's default, so a damage modifier of 9
			// with a default of 4 gives 5.
			beam.setStrength(item.getDamageModifier(stack) - item.getDefaultAttackDamage());
			beam.setElement(element);
			Vec3 distance = EntityUtil.getDistanceVector(pPlayer, 1.0);
			beam.m_6034_(pPlayer.m_20185_() + distance.f_82479_, pPlayer.m_20186_() + distance.f_82480_, pPlayer.m_20189_() + distance.f_82481_);
			level.m_7967_(beam);

			setUsing(true, pPlayer);
		}
		return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
	}

	public void setElement(Element element) {
		this.element = element;
	}

	public void setElement(int element) {
		// Codes go through Elements.from, which the tests show maps an unknown code such as 9 to
		// DEFAULT.
		this.element = Elements.from(element);
	}

	@Override
    public CompoundTag save(CompoundTag pCompound) {
        CompoundTag superTag = super.save(pCompound);
        // Added to the tag super.save returned, so the base fields and Element share one compound.
        superTag.m_128405_("Element", element.toInt());
        return superTag;
    }
}
