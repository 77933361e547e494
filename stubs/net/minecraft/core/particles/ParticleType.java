// Stand-in for Minecraft 1.19.2 / Forge 43: only the members this mod calls.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
