// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package com.mojang.blaze3d.systems;

import net.minecraft.resources.ResourceLocation;

/**
 * Both methods do nothing here; the game sets shader state.
 */
public class RenderSystem {
    public static void m_157429_(float red, float green, float blue, float alpha) {}
    public static void m_157456_(int unit, ResourceLocation texture) {}
}
