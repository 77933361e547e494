// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final BiMap<ResourceLocation, V> entries = HashBiMap.create();

    public void register(ResourceLocation key, V value) { entries.put(key, value); }
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public ResourceLocation getKey(V value) { return entries.inverse().get(value); }
    public Set<ResourceLocation> getKeys() { return entries.keySet(); }
}
