// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, GOLD, WHITE
}
