// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false);

    static {
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", "flame"), f_123744_);
    }
}
