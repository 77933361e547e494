// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<LightningBolt> type, Level level) { super(type, level); }
    /**
     * Ignored here; Forge's bolt stores it.
     */
    public void setDamage(float damage) {}
}
