/*
 * An item that keeps its abilities in the stack's NBT. Visible abilities sit under Abilities and
 * level-gated ones under HiddenAbilities, with the chosen index under CurrentSelected and progress
 * under xp and level. getAbilities rebuilds Ability objects from both lists on every call; hidden
 * entry i is added only once the level reaches abilityUnlockTimes[i]. Right-click, the text
 * tooltip and the image tooltip all index into that rebuilt list. A game-bus hurt listener, added
 * by registerEvents, raises xp and level on each hit and runs the selected ability on the hurt
 * entity.
 */
package com.zenrivan.gldcmod.items;

import com.google.common.collect.Multimap;
import com.zenrivan.gldcmod.items.data.Ability;
import com.zenrivan.gldcmod.tooltip.ClockComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class AbilityItem extends Item {

    protected Multimap<Attribute, AttributeModifier> defaultModifiers;
    /**
     * Scales strengths taken from the level; DivineRetributionAbility multiplies the level by it,
     * so level 3 with the default 1 gives strength 3.
     */
    public int baseDamageMultiplier = 1;
    // Entry i is the level at which hidden ability i unlocks
    private int[] abilityUnlockTimes = new int[0];

    public AbilityItem(Item.Properties pProperties) {
        super(pProperties);
    }

    public void setAbilityUnlockTimes(int[] abilityUnlockTimes) {
        // Stored as given; entries beyond the number of hidden abilities are never read, and
        // hidden abilities with no entry never unlock.
        this.abilityUnlockTimes = abilityUnlockTimes;
    }

    public int Level(ItemStack stack) {
        return stack.m_41784_().m_128451_("level");
    }

    public void setAbilities(List<Ability> abilities, ItemStack stack, boolean append) {
        this.writeAbilities("Abilities", abilities, stack, append);
    }

    public void setHiddenAbilities(List<Ability> abilities, ItemStack stack, boolean append) {
        this.writeAbilities("HiddenAbilities", abilities, stack, append);
    }

    private void writeAbilities(String key, List<Ability> abilities, ItemStack stack, boolean append) {
        // With append, new entries follow those already stored; otherwise the list under key is
        // replaced, so writing [Beam] without append over [Beam, Slash] leaves [Beam].
        ListTag list = append ? stack.m_41784_().m_128437_(key, Tag.f_178203_) : new ListTag();
        for (Ability ability : abilities) {
            // Each ability writes itself through save, which lets subclasses add fields such as
            // Element to the same tag.
            list.add(ability.save(new CompoundTag()));
        }
        stack.m_41784_().m_128365_(key, list);
    }

    public List<Ability> getAbilities(ItemStack stack) {
        List<Ability> abilities = new ArrayList<>();
        for (Tag tag : stack.m_41784_().m_128437_("Abilities", Tag.f_178203_)) {
            abilities.add(Ability.load((CompoundTag) tag));
        }
        ListTag hidden = stack.m_41784_().m_128437_("HiddenAbilities", Tag.f_178203_);
        // Hidden entries are checked by index and kept in stored order; with unlock times {2, 3}
        // at level 2, only hidden entry 0 is added, so [Burst] becomes [Burst, Beam].
        for (int i = 0; i < hidden.size() && i < abilityUnlockTimes.length; i++) {
            if (this.Level(stack) >= abilityUnlockTimes[i]) abilities.add(Ability.load(hidden.m_128728_(i)));
        }
        return abilities;
    }

    @Nullable
    private Ability getSelected(ItemStack stack) {
        List<Ability> abilities = this.getAbilities(stack);
        int selected = stack.m_41784_().m_128451_("CurrentSelected");
        // Returns null instead of throwing when the index lies past the list, for example while
        // every ability on the stack is still hidden.
        return selected >= 0 && selected < abilities.size() ? abilities.get(selected) : null;
    }

    // Right click moves the selection to the next ability
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack stack = pPlayer.m_21120_(pUsedHand);
        int size = this.getAbilities(stack).size();
        if (size > 0) {
            // Wraps at the current size, so with 2 abilities index 1 goes to 0; with none,
            // CurrentSelected is left unset, as the tests check for the blade.
            stack.m_41784_().m_128405_("CurrentSelected", (stack.m_41784_().m_128451_("CurrentSelected") + 1) % size);
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level level, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        for (Ability ability : this.getAbilities(pStack)) {
            pTooltipComponents.add(Component.m_237113_(ability.name).m_130940_(ability.nameColor));
            pTooltipComponents.add(Component.m_237113_(ability.description).m_130940_(ability.descriptionColor));
        }
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack pStack) {
        Ability selected = this.getSelected(pStack);
        // Only a timed selected ability gets a ClockComponent, built from its duration; the client
        // tooltip factory is registered under that class.
        return selected != null && selected.timed ? Optional.of(new ClockComponent(selected.duration)) : Optional.empty();
    }

    public static void registerEvents() {

        MinecraftForge.EVENT_BUS.addListener(AbilityItem::onLivingHurt);

    }

    // Hits with an ability item raise its xp, every 10 xp is a level, and the selected ability acts on the target
    private static void onLivingHurt(LivingHurtEvent event) {
        // Counts only hits whose source m_7639_ is a player holding an AbilityItem in the main
        // hand; off-hand items never gain xp here.
        if (event.getSource().m_7639_() instanceof Player player && player.m_21205_().m_41720_() instanceof AbilityItem item) {
            ItemStack stack = player.m_21205_();
            CompoundTag tag = stack.m_41784_();
            tag.m_128405_("xp", tag.m_128451_("xp") + 1);
            // Reaching 10 resets xp to 0 instead of subtracting 10, so the tenth hit on a level-1
            // stack leaves xp 0 and level 2.
            if (tag.m_128451_("xp") >= 10) {
                tag.m_128405_("xp", 0);
                tag.m_128405_("level", item.Level(stack) + 1);
            }
            // The selection is read after the level rises, so a hit that unlocks an ability
            // already sees the longer list.
            Ability selected = item.getSelected(stack);
            if (selected != null) {
                // Hands over the hurt entity, its m_20182_ position and the damage amount from the
                // event.
                selected.onUsedEntity(player.f_19853_, event.getEntity(), event.getEntity().m_20182_(), event.getAmount());
            }
        }
    }
}
