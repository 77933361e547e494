// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static HitResult m_37294_(Entity projectile, Predicate<Entity> filter) {
        Vec3 from = projectile.m_20182_();
        Vec3 to = from.m_82549_(projectile.m_20184_());
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Entity entity : projectile.f_19853_.m_6249_(projectile, new AABB(from, to).m_82400_(1.0D), filter)) {
            double distance = entity.m_20191_().m_82371_(from, to).map(crossing -> crossing.m_82557_(from)).orElse(Double.MAX_VALUE);
            if (distance < nearestDistance) {
                nearest = entity;
                nearestDistance = distance;
            }
        }
        if (nearest != null) return new EntityHitResult(nearest);
        // No block ray trace here; Minecraft clips against blocks first and only hits entities
        // before that point.
        return new BlockHitResult(from.f_82480_ < 0.0D || to.f_82480_ >= 0.0D);
    }

    public static void m_37284_(Entity projectile, float factor) {
        Vec3 motion = projectile.m_20184_();
        float yRot = (float) Math.toDegrees(Math.atan2(motion.f_82479_, motion.f_82481_));
        float xRot = (float) Math.toDegrees(Math.atan2(motion.f_82480_, Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_)));
        // No 180° wrapping, unlike Minecraft's rotation lerp.
        projectile.m_146922_(projectile.m_146908_() + (yRot - projectile.m_146908_()) * factor);
        projectile.m_146926_(projectile.m_146909_() + (xRot - projectile.m_146909_()) * factor);
    }
}
