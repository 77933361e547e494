// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
