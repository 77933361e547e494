// Stand-in for Minecraft 1.19.2 / Forge 43: only the members this mod calls.
package net.minecraft.client.particle;

public interface SpriteSet {
}
