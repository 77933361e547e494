// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<ParticleOptions, Integer> particles = new HashMap<>();
    protected long gameTime;

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && filter.test(entity)) found.add(entity);
        }
        return found;
    }

    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : m_6249_(null, box, type::isInstance)) {
            if (conditions.m_26885_(source, (LivingEntity) entity)) found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * Only counts calls per particle and ignores position and speed, unlike Minecraft, where a
     * server level does nothing here.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.merge(particle, 1, Integer::sum);
    }

    /**
     * Ignores source, calculator, fire and interaction and breaks no blocks; damage is radius
     * minus distance, unlike Minecraft's exposure-scaled formula.
     */
    public Explosion m_7703_(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator,
            double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
        Vec3 center = new Vec3(x, y, z);
        for (Entity entity : List.copyOf(entities)) {
            double distance = Math.sqrt(entity.m_20182_().m_82557_(center));
            if (entity instanceof LivingEntity && distance < radius) {
                entity.m_6469_(damageSource != null ? damageSource : new DamageSource("explosion"), (float) (radius - distance));
            }
        }
        return new Explosion();
    }
}
