/*
 * Ray-picks entities from a player's eyes and turns rotations into direction vectors.
 * getPlayerPOVHitResult casts along the look direction up to a given distance. It tests each
 * entity's pick-inflated box in the swept region and returns the nearest hit, skipping Beam and
 * Burst entities. The getDistanceVector overloads scale the unit view vector from an entity's
 * pitch, optionally offset, and its yaw.
 */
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
    public static EntityHitResult getPlayerPOVHitResult(Player player, double distance){

        float xRot = player.m_146909_();
        float yRot = player.m_146908_();
        Vec3 eyePosition = player.m_146892_();
        // Yaw and pitch become a unit direction; at yaw 0 and pitch 0, yawCos=-1, yawSin≈0 and
        // pitchCos=-1, giving x=0, y=0, z=1, so the ray faces +Z.
        float yawCos = Mth.m_14089_(-yRot * ((float)Math.PI / 180F) - (float)Math.PI);
        float yawSin = Mth.m_14031_(-yRot * ((float)Math.PI / 180F) - (float)Math.PI);
        float pitchCos = -Mth.m_14089_(-xRot * ((float)Math.PI / 180F));
        float yDirection = Mth.m_14031_(-xRot * ((float)Math.PI / 180F));
        float xDirection = yawSin * pitchCos;
        float zDirection = yawCos * pitchCos;
        // Kept squared so it compares directly with distanceSqr; it starts at reach so only hits
        // within range count, and 0 marks an entity enclosing the eye.
        double closestDistanceSqr = distance * distance;
        Vec3 end = eyePosition.m_82520_(xDirection * distance, yDirection * distance, zDirection * distance);
        AABB searchBox = new AABB(eyePosition, end);
        Entity hitEntity = null;
        Vec3 hitVec = null;
        // The player is passed as the entity to leave out, so it never hits itself.
        for(Entity entity : player.f_19853_.m_6249_(player, searchBox, (val)-> true)) {
            // Inflated by the entity's pick radius so thin entities are easier to target.
            AABB entityBox = entity.m_20191_().m_82400_(entity.m_6143_());
            Optional<Vec3> interception = entityBox.m_82371_(eyePosition, end);
            boolean canHit = !(entity instanceof Beam) & !(entity instanceof Burst);
            // With the eye inside the box, the entity wins at distance 0, and a later enclosing
            // entity replaces it.
            if (entityBox.m_82390_(eyePosition)) {
                if (closestDistanceSqr >= 0.0D & canHit) {
                    hitEntity = entity;
                    hitVec = interception.orElse(eyePosition);
                    closestDistanceSqr = 0.0D;
                }
            } else if (interception.isPresent()) {
                Vec3 intercept = interception.get();
                double distanceSqr = eyePosition.m_82557_(intercept);
                // A hit counts if it is nearer than the best so far, or if the best so far is an
                // enclosing entity at 0.
                if ((distanceSqr < closestDistanceSqr || closestDistanceSqr == 0.0D) & canHit) {
                    // Entities sharing the player's root vehicle that riders cannot interact with
                    // are taken only while the best is 0, and they leave the distance at 0. Any
                    // later hit that passes the check above can therefore replace them.
                    if (entity.m_20201_() == player.m_20201_() & !entity.canRiderInteract() ) {
                        if (closestDistanceSqr == 0.0D) {
                            hitEntity = entity;
                            hitVec = intercept;
                        }
                    } else {
                        hitEntity = entity;
                        hitVec = intercept;
                        closestDistanceSqr = distanceSqr;
                    }
                }
            }
        }


        // Null when nothing was hit, so callers must check.
        return hitEntity != null ? new EntityHitResult(hitEntity, hitVec) : null;
    }


    /**
     * Pitch 0 and yaw 0 give (0,0,1); pitch 90 gives (0,-1,0), straight down.
     */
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

        // Fixed length 2; offSet is added to the pitch, tilting the vector down for positive
        // values.
        return calculateViewVector(entity.m_146909_() +  offSet, entity.m_146908_()).m_82542_(2, 2, 2);
    }

    public static Vec3 getDistanceVector(Entity entity, float offSet, double distance) {

        return calculateViewVector(entity.m_146909_() +  offSet, entity.m_146908_()).m_82542_(distance, distance, distance);
    }

    public static Vec3 getDistanceVector(Entity entity, double distance) {

        // Same as above with no pitch offset and a caller-chosen length.
        return calculateViewVector(entity.m_146909_(), entity.m_146908_()).m_82542_(distance, distance, distance);
    }



}
