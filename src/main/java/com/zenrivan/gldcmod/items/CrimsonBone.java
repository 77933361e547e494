/*
 * Stackable item (up to 64) placed in a fixed creative tab; m_5812_ returns true for every stack,
 * and the public textcolor field defaults to dark red.
 */
package com.zenrivan.gldcmod.items;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CrimsonBone extends Item {
    public ChatFormatting textcolor = ChatFormatting.DARK_RED;

    public CrimsonBone() {
        this(new Item.Properties()
                            .m_41491_(CreativeModeTab.f_40753_)
                            .m_41486_()
                            .m_41487_(64));
    }
    public CrimsonBone(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

}
