package com.zenrivan.gldcmod.util;

import com.zenrivan.gldcmod.entity.Beam;
import com.zenrivan.gldcmod.entity.Burst;

import java.util.Optional;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class EntityUtil {

    // Finds the entity along the player's line of sight, ignoring beams and bursts
    public static EntityHitResult getPlayerPOVHitResult(Player player, double i){

        float f1 = player.m_146909_();
        float f2 = player.m_146908_();
        Vec3 vec3 = player.m_146892_();
        float f3 = Mth.m_14089_(-f2 * ((float)Math.PI / 180F) - (float)Math.PI);
        float f4 = Mth.m_14031_(-f2 * ((float)Math.PI / 180F) - (float)Math.PI);
        float f5 = -Mth.m_14089_(-f1 * ((float)Math.PI / 180F));
        float f6 = Mth.m_14031_(-f1 * ((float)Math.PI / 180F));
        float f7 = f4 * f5;
        float f9 = f3 * f5;
        double d1 = i * i;
        Vec3 vec31 = vec3.m_82520_(f7 * i, f6 * i, f9 * i);
        AABB aabb = new AABB(vec3, vec31);
        Entity pProjectile = null;
        Vec3 hitVec = null;
        for(Entity entity : player.f_19853_.m_6249_(player, aabb, (val)-> true)) {
            AABB aabb1 = entity.m_20191_().m_82400_(entity.m_6143_());
            Optional<Vec3> vec3interception = aabb1.m_82371_(vec3, vec31);
            boolean canHit = !(entity instanceof Beam) & !(entity instanceof Burst);
            if (aabb1.m_82390_(vec3)) {
                if (d1 >= 0.0D & canHit) {
                    pProjectile = entity;
                    hitVec = vec3interception.orElse(vec3);
                    d1 = 0.0D;
                }
            } else if (vec3interception.isPresent()) {
                Vec3 vec32 = vec3interception.get();
                double d3 = vec3.m_82557_(vec32);
                if ((d3 < d1 || d1 == 0.0D) & canHit) {
                    if (entity.m_20201_() == player.m_20201_() & !entity.canRiderInteract() ) {
                        if (d1 == 0.0D) {
                            pProjectile = entity;
                            hitVec = vec32;
                        }
                    } else {
                        pProjectile = entity;
                        hitVec = vec32;
                        d1 = d3;
                    }
                }
            }
        }


        return pProjectile != null ? new EntityHitResult(pProjectile, hitVec) : null;
    }


    protected final static Vec3 calculateViewVector(float pXRot, float pYRot) {
        float f = pXRot * ((float)Math.PI / 180F);
        float f1 = -pYRot * ((float)Math.PI / 180F);
        float f2 = Mth.m_14089_(f1);
        float f3 = Mth.m_14031_(f1);
        float f4 = Mth.m_14089_(f);
        float f5 = Mth.m_14031_(f);
        return new Vec3(f3 * f4, -f5, f2 * f4);
    }

    public static Vec3 getDistanceVector(Entity entity, float offSet) {

        return calculateViewVector(entity.m_146909_() +  offSet, entity.m_146908_()).m_82542_(2, 2, 2);
    }

    public static Vec3 getDistanceVector(Entity entity, float offSet, double distance) {

        return calculateViewVector(entity.m_146909_() +  offSet, entity.m_146908_()).m_82542_(distance, distance, distance);
    }

    public static Vec3 getDistanceVector(Entity entity, double distance) {

        return calculateViewVector(entity.m_146909_(), entity.m_146908_()).m_82542_(distance, distance, distance);
    }



}
