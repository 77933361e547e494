/*
 * A projectile that ends in an explosion on impact. Each m_8119_ call raises m_146852_ once per
 * instance and runs the ProjectileUtil hit test, and Forge may veto an impact. It then advances by
 * its velocity and puts a trail particle 2 above the new position. When f_46443_ is false, entity
 * and block hits call m_7703_ with power 5 plus strength and BlockInteraction.NONE, then
 * m_146870_.
 */
package com.zenrivan.gldcmod.entity;

import com.zenrivan.gldcmod.GLDCModRegistries;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

public class DivineRetribution extends AbstractHurtingProjectile {

    /**
     * Set on the first m_8119_ call, so the m_146852_ event fires once per instance.
     */
    private boolean hasBeenShot;

    /**
     * Adds to the base power 5 of both m_7703_ calls. It stays 0 unless setStrength is called, and
     * for example strength 3 gives power 8.
     */
    private float strength;
    public DivineRetribution(EntityType<? extends DivineRetribution> entityType, Level level) {
        super(entityType, level);
    }

    public void setStrength(float val){
        this.strength = val;
    }

    /**
     * Read from the registry as each instance is built, then returned by m_5967_ for the trail.
     */
    private final ParticleOptions particle = GLDCModRegistries.GLDCModParticleRegistry.DIVINE_RETRIBUTION_PARTICLE_TYPE.get();

    
    @Override
    public void m_8119_() {
       
        this.m_37282_();
        if (!this.hasBeenShot) {
            this.m_146852_(GameEvent.f_157778_, this.m_37282_());
            this.hasBeenShot = true;
        }
        
        this.m_6075_();
  
        // Targets for which m_5603_ is false are excluded.
        HitResult hitresult = ProjectileUtil.m_37294_(this, (target) -> {
           return this.m_5603_(target);
        });
        // Passes non-MISS hits to m_6532_ only when ForgeEventFactory.onProjectileImpact returns
        // false.
        if (hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult))
        {
           this.m_6532_(hitresult);
        }

        this.f_19789_ = 0.0F;
         this.m_20101_();

        // The next position is the current one plus the whole velocity vector. The particle is
        // placed 2 above it before m_6034_ moves there.
        Vec3 vec3 = this.m_20184_();
        double d0 = this.m_20185_() + vec3.f_82479_;
        double d1 = this.m_20186_() + vec3.f_82480_;
        double d2 = this.m_20189_() + vec3.f_82481_;
        ProjectileUtil.m_37284_(this, 0.2F);
        this.f_19853_.m_7106_(this.m_5967_(), d0, d1+2.d, d2, 0.0D, 0.0D, 0.0D);
        this.m_6034_(d0, d1, d2);

    }

    /**
     * Runs only when f_46443_ is false and m_150171_ rejects the entity. The blast is centered on
     * the projectile, not the target.
     */
    protected void m_5790_(EntityHitResult hitResult) {
        if (!this.f_19853_.f_46443_)
            if (!this.m_150171_(hitResult.m_82443_())) {
                this.f_19853_.m_7703_(this.m_37282_(), null, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5.f+this.strength, false, Explosion.BlockInteraction.NONE);
                this.m_146870_();
            }
    }

    /**
     * Skips the entity check, so every block hit with f_46443_ false explodes at 5 + strength.
     */
    protected void m_8060_(BlockHitResult hitResult) {
        if (!this.f_19853_.f_46443_) {
            this.f_19853_.m_7703_(this.m_37282_(), null, null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 5.f+this.strength, false, Explosion.BlockInteraction.NONE);
            this.m_146870_();
        }
}
@Override
protected ParticleOptions m_5967_()
   {
      return this.particle;
   }
   public boolean m_142038_() {
    return true;
}
/**
 * Returns the same fixed value whatever the state.
 */
public int m_19876_(){
    return 0x0D127E;    
}
}
