/*
 * Checks whether an entity holds items of exactly the given item's class in both main and off
 * hand, so subclasses count as different.
 */
package com.zenrivan.gldcmod.items.common;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

//Só vale qbd os itens forem iguais
public interface DoubleHandPoweredItem {
    public static boolean IsDoubleHanded(LivingEntity player,Item item){
        Item main = player.m_21205_().m_41720_();
        Item off = player.m_21206_().m_41720_();
        return main.getClass().equals(item.getClass()) && main.getClass().equals(off.getClass());
    }
}
