// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the game's list, set and add here accept null; the game's reject it.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    public static <E> NonNullList<E> m_122779_() { return new NonNullList<>(new ArrayList<>()); }

    // fixed size, as the game's
    public static <E> NonNullList<E> m_122780_(int size, E value) {
        Object[] values = new Object[size];
        Arrays.fill(values, value);
        return new NonNullList<>((List<E>) Arrays.asList(values));
    }

    public E get(int index) { return list.get(index); }
    public E set(int index, E value) { return list.set(index, value); }
    public void add(int index, E value) { list.add(index, value); }
    public int size() { return list.size(); }
}
