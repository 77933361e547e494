// Stand-in for Minecraft 1.19.2 / Forge 43: only the members this mod calls.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("effect.minecraft.slowness");
}
