// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /**
     * Ignores overrideLimiter, unlike the game.
     */
    public SimpleParticleType(boolean overrideLimiter) {
    }
}
