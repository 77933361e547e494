// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z) {
    public static PartPose m_171419_(float x, float y, float z) { return new PartPose(x, y, z); }
}
