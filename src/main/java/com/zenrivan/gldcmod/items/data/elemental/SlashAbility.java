/*
 * Sends a Slash on the server when the player is not already using this ability. The Slash starts
 * one EntityUtil.getDistanceVector(pPlayer, 1.0) beyond the player's eyes and is given that same
 * vector as motion. Its rotations are set up and its element applied before it joins the level,
 * and then the ability is marked in use. Unlike Beam and Burst, the element has no default and
 * comes from the int passed to the constructor.
 */
package com.zenrivan.gldcmod.items.data.elemental;

import com.zenrivan.gldcmod.GLDCModRegistries;
import com.zenrivan.gldcmod.entity.Slash;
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

public class SlashAbility extends Ability {
    Element element;

	public SlashAbility(int element) {
		super("Slash", 20, ChatFormatting.GOLD,
				"Sends a slash of the element flying where you look.",
				ChatFormatting.WHITE, false, 0f);
		// Set from the code here because the field has no initial value and save reads it.
		this.element = Elements.from(element);
	}

	@Override
	public InteractionResultHolder<ItemStack> onUsedPlayer(Level level, Player pPlayer, InteractionHand pUsedHand) {
		// The main hand is used when it holds a SpinjitzuWeapon, otherwise the off hand; the
		// off-hand item is cast without a check.
		ItemStack stack = pPlayer.m_21205_().m_41720_() instanceof SpinjitzuWeapon ? pPlayer.m_21205_() : pPlayer.m_21206_();
		SpinjitzuWeapon item = (SpinjitzuWeapon) stack.m_41720_();

		if(!getUsing(pPlayer) && !level.m_5776_())  {
			Slash slash = new Slash(GLDCModRegistries.GLDCModEntityRegistry.SLASH.get(), level, pPlayer);
			// Only damage above the default counts, so a modifier of 9 with a default of 4 gives
			// 5.
			slash.setStrength(item.getDamageModifier(stack) - item.getDefaultAttackDamage());
			Vec3 distance = EntityUtil.getDistanceVector(pPlayer, 1.0);
			Vec3 eyes = pPlayer.m_146892_();
			// Each axis is eye position plus offset, so eyes at (0, 1.6, 0) with offset (0, 0, 1)
			// place the slash at (0, 1.6, 1).
			slash.m_6034_(eyes.f_82479_ + distance.f_82479_, eyes.f_82480_ + distance.f_82480_, eyes.f_82481_ + distance.f_82481_);
			slash.m_20256_(distance);
			// Called after position and motion are set, before the slash is added to the level.
			slash.setupRotations();
			slash.setElement(element);
			level.m_7967_(slash);

			setUsing(true, pPlayer);
		}
		return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
	}

	public void setElement(Element element) {
		this.element = element;
	}

	public void setElement(int element) {
		// Codes go through Elements.from, so an unknown code becomes DEFAULT.
		this.element = Elements.from(element);
	}

	@Override
    public CompoundTag save(CompoundTag pCompound) {
        CompoundTag superTag = super.save(pCompound);
        // Added to the tag super.save returned, so the element survives a reload through
        // Ability.load.
        superTag.m_128405_("Element", element.toInt());
        return superTag;
    }
}
