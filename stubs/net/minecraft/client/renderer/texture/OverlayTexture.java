// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16;
}
