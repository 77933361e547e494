// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public abstract class GuiComponent {
    /**
     * Draws nothing here, unlike the game.
     */
    public static void m_93143_(PoseStack poseStack, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
