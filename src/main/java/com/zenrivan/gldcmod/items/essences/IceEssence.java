/*
 * Adds no behaviour of its own; an Item built from properties given 64 and a creative-mode tab.
 */
package com.zenrivan.gldcmod.items.essences;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class IceEssence extends Item {
    public IceEssence() {
        super(new Item.Properties().m_41487_(64).m_41491_(CreativeModeTab.f_40753_));
    }
}
