// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * Unlike the game's, invalid characters pass unchecked.
     */
    public ResourceLocation(String location) {
        this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
