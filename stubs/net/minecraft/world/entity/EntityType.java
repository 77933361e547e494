// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(0.0F, 0.0F);
    public static final EntityType<Player> f_20532_ = new EntityType<>(0.6F, 1.8F);
    final float width;
    final float height;

    EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        /**
         * Minecraft's builder defaults to 0.6 by 1.8.
         */
        private float width = 1.0F;
        private float height = 1.0F;

        /**
         * Drops the factory and category; Minecraft's built type keeps the factory.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> m_20712_(String key) { return new EntityType<>(width, height); }
    }
}
