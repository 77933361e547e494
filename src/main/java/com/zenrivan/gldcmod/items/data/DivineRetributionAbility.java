/*
 * Throws a DivineRetribution when used on the server, unless this player already has the ability
 * in use. The entity is owned by the player, placed at the eye position m_146892_ and given the
 * motion from EntityUtil.getDistanceVector(pPlayer, 1.0). Its strength is the stack's level times
 * baseDamageMultiplier, so level 3 with a multiplier of 2 gives 6.
 */
package com.zenrivan.gldcmod.items.data;

import com.zenrivan.gldcmod.GLDCModRegistries;
import com.zenrivan.gldcmod.entity.DivineRetribution;
import com.zenrivan.gldcmod.items.AbilityItem;
import com.zenrivan.gldcmod.util.EntityUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DivineRetributionAbility extends Ability {

	public DivineRetributionAbility() {
		super("Divine Retribution", 100, ChatFormatting.GOLD,
				"Throws a divine judgement that explodes on whatever it meets.",
				ChatFormatting.WHITE, false, 0f);
	}

	@Override
	public InteractionResultHolder<ItemStack> onUsedPlayer(Level level, Player pPlayer, InteractionHand pUsedHand) {
		// The main hand is used when it holds an AbilityItem, otherwise the off hand; the off-hand
		// item is cast without a check.
		ItemStack stack = pPlayer.m_21205_().m_41720_() instanceof AbilityItem ? pPlayer.m_21205_() : pPlayer.m_21206_();
		AbilityItem item = (AbilityItem) stack.m_41720_();

		if(!getUsing(pPlayer) && !level.m_5776_())  {
			DivineRetribution divineRetribution = new DivineRetribution(GLDCModRegistries.GLDCModEntityRegistry.DIVINE_RETRIBUTION.get(), level);
			divineRetribution.m_5602_(pPlayer);
			divineRetribution.setStrength(item.Level(stack) * item.baseDamageMultiplier);
			divineRetribution.m_146884_(pPlayer.m_146892_());
			divineRetribution.m_20256_(EntityUtil.getDistanceVector(pPlayer, 1.0));
			level.m_7967_(divineRetribution);

			// The in-use flag makes the guard above refuse a second throw until getUsing is false
			// again.
			setUsing(true, pPlayer);
		}
		return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
	}
}
