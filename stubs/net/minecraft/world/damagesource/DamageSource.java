// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19318_ = new DamageSource("magic");
    private Entity entity;

    /**
     * Ignores msgId, which the game's DamageSource keeps.
     */
    public DamageSource(String msgId) {
    }

    public static DamageSource m_19344_(Player player) {
        DamageSource source = new DamageSource("player");
        source.entity = player;
        return source;
    }

    public Entity m_7639_() { return entity; }
}
