// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.core;

import java.util.ArrayList;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> m_122780_(int size, E value) {
        NonNullList<E> list = new NonNullList<>();
        for (int i = 0; i < size; i++) list.add(value);
        return list;
    }
}
