// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item(new Item.Properties()));
    private final Item item;
    private CompoundTag tag;
    private final Map<EquipmentSlot, Multimap<Attribute, AttributeModifier>> modifiers = new HashMap<>();

    public ItemStack(ItemLike item) {
        this.item = item.m_5456_();
        if (this.item.properties.maxDamage > 0) m_41784_().m_128405_("Damage", 0);
    }

    public Item m_41720_() { return item; }
    public boolean m_41619_() { return this == f_41583_; }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
        modifiers.computeIfAbsent(slot, key -> ArrayListMultimap.create()).put(attribute, modifier);
    }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // Modifiers from m_41643_ are kept in a map here, not written to the NBT tag as Minecraft
        // does; once any exist, the item's own modifiers are no longer consulted for any slot.
        return modifiers.isEmpty() ? item.getAttributeModifiers(slot, this) : modifiers.getOrDefault(slot, ImmutableMultimap.of());
    }
}
