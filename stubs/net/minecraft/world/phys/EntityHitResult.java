// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity) { this.entity = entity; }
    /**
     * The location is dropped here, while Minecraft keeps it as the hit position.
     */
    public EntityHitResult(Entity entity, Vec3 location) { this(entity); }
    public Entity m_82443_() { return entity; }
    public Type m_6662_() { return Type.ENTITY; }
}
