/*
 * Base for item abilities, holding display text and colours, a cooldown in ticks and optional
 * timing. Cooldowns are tracked per player as the game time of the last use in persistent data. An
 * ability is saved by name only, and load rebuilds a concrete subclass from the saved name and
 * element code.
 */
package com.zenrivan.gldcmod.items.data;

import com.zenrivan.gldcmod.items.data.elemental.BeamAbility;
import com.zenrivan.gldcmod.items.data.elemental.BurstAbility;
import com.zenrivan.gldcmod.items.data.elemental.LaunchAbility;
import com.zenrivan.gldcmod.items.data.elemental.SlashAbility;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Ability {
    public final String name;
    public final int cooldown;
    public final ChatFormatting nameColor;
    public final String description;
    public final ChatFormatting descriptionColor;
    public final boolean timed;
    public final float duration;
    protected int damage;

    public Ability(String name, int cooldown, ChatFormatting nameColor, String description,
            ChatFormatting descriptionColor, boolean timed, float duration) {
        this.name = name;
        this.cooldown = cooldown;
        this.nameColor = nameColor;
        this.description = description;
        this.descriptionColor = descriptionColor;
        this.timed = timed;
        this.duration = duration;
    }

    public abstract InteractionResultHolder<ItemStack> onUsedPlayer(Level level, Player pPlayer, InteractionHand pUsedHand);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onUsedEntity(Level level, LivingEntity target, Vec3 hitLocation, float originalDamage) {
    }

    // The game time of the last use is kept in the player's persistent data under the ability's name
    public boolean getUsing(Player pPlayer) {
        CompoundTag data = pPlayer.getPersistentData();
        // The key check matters because a missing long reads as 0, which would mark the first
        // cooldown ticks of a world as in use. Example: a last use at 1000 with cooldown 60 is in
        // use through 1059 and free from 1060.
        return data.m_128441_(name) && pPlayer.f_19853_.m_46467_() < data.m_128454_(name) + cooldown;
    }

    /**
     * Keyed by name, so abilities sharing a name share one cooldown; false removes the key instead
     * of storing a time.
     */
    public void setUsing(boolean using, Player pPlayer) {
        if (using)
            pPlayer.getPersistentData().m_128356_(name, pPlayer.f_19853_.m_46467_());
        else
            pPlayer.getPersistentData().m_128473_(name);
    }

    public CompoundTag save(CompoundTag pCompound) {
        pCompound.m_128359_("Name", name);
        return pCompound;
    }

    public static Ability load(CompoundTag pCompound) {
        // A missing Element reads as 0, the code of Element.DEFAULT.
        int element = pCompound.m_128451_("Element");
        switch (pCompound.m_128461_("Name")) {
            case "Burst":
                BurstAbility burst = new BurstAbility();
                burst.setElement(element);
                return burst;
            case "Beam":
                BeamAbility beam = new BeamAbility();
                beam.setElement(element);
                return beam;
            case "Slash":
                return new SlashAbility(element);
            case "Launch":
                return new LaunchAbility(element);
            case "Divine Retribution":
                return new DivineRetributionAbility();
            // Unknown or missing names give null, which callers must check.
            default:
                return null;
        }
    }
}
