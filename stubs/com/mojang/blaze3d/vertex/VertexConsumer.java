// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

/**
 * These defaults discard every argument; the game's consumers write vertex data.
 */
public interface VertexConsumer {
    default VertexConsumer m_85982_(Matrix4f pose, float x, float y, float z) { return this; }
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    default VertexConsumer m_7421_(float u, float v) { return this; }
    default VertexConsumer m_86008_(int overlay) { return this; }
    default VertexConsumer m_85969_(int light) { return this; }
    default VertexConsumer m_5601_(float x, float y, float z) { return this; }
    default void m_5752_() {}
}
