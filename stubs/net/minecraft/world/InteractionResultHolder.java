// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public static <T> InteractionResultHolder<T> m_19090_(T object) { return new InteractionResultHolder<>(); }
}
