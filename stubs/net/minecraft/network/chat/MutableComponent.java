// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    public ChatFormatting color;

    MutableComponent(String text) { this.text = text; }
    /**
     * Last format replaces all; the game merges.
     */
    public MutableComponent m_130940_(ChatFormatting format) { color = format; return this; }
    public String getString() { return text; }
}
