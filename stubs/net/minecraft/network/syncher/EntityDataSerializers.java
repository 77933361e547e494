// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

/**
 * Markers only; the game's serializers also encode values.
 */
public class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Optional<UUID>> f_135041_ = new EntityDataSerializer<>() {};
}
