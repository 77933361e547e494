// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
