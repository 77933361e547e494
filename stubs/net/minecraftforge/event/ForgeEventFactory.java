// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

public class ForgeEventFactory {
    // no listener of this mod cancels an impact
    public static boolean onProjectileImpact(Projectile projectile, HitResult ray) { return false; }
}
