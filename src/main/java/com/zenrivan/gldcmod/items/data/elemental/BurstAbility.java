/*
 * Spawns a Burst at the player's own position on the server, unless this player already has the
 * ability in use. The Burst is owned by the player and carries this ability's element, and then
 * the ability is marked in use. Its strength is the held SpinjitzuWeapon's damage modifier minus
 * its default attack damage. save adds the element under Element next to the base fields.
 */
package com.zenrivan.gldcmod.items.data.elemental;

import com.zenrivan.gldcmod.GLDCModRegistries;
import com.zenrivan.gldcmod.entity.Burst;
import com.zenrivan.gldcmod.items.data.Ability;
import com.zenrivan.gldcmod.items.spinjitzu.SpinjitzuWeapon;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BurstAbility extends Ability {
    Element element = Element.DEFAULT;

	public BurstAbility() {
		super("Burst", 200, ChatFormatting.GOLD,
				"Spins into a burst of the element, hurting everyone close to you.",
				ChatFormatting.WHITE, true, 10f);
	}

	@Override
	public InteractionResultHolder<ItemStack> onUsedPlayer(Level level, Player pPlayer, InteractionHand pUsedHand) {
		// The main hand is used when it holds a SpinjitzuWeapon, otherwise the off hand; the
		// off-hand item is cast without a check.
		ItemStack stack = pPlayer.m_21205_().m_41720_() instanceof SpinjitzuWeapon ? pPlayer.m_21205_() : pPlayer.m_21206_();
		SpinjitzuWeapon item = (SpinjitzuWeapon) stack.m_41720_();

		if(!getUsing(pPlayer) && !level.m_5776_())  {
			Burst burst = new Burst(GLDCModRegistries.GLDCModEntityRegistry.BURST.get(), level, pPlayer);
			// Only damage above the default counts, so a modifier of 7 with a default of 4 gives
			// strength 3.
			burst.setStrength(item.getDamageModifier(stack) - item.getDefaultAttackDamage());
			burst.setElement(element);
			// No offset and no motion are set here; the burst starts on the owner.
			burst.m_6034_(pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_());
			level.m_7967_(burst);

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
        // Added to the tag super.save returned, so Ability.load can rebuild the element.
        superTag.m_128405_("Element", element.toInt());
        return superTag;
    }
}
