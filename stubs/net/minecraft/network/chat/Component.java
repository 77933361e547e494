// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
}
