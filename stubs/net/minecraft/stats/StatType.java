// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final Map<T, Stat<T>> stats = new HashMap<>();

    public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, key -> new Stat<>()); }
}
