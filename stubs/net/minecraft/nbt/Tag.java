// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.nbt;

public interface Tag {
    byte f_178203_ = 10;
}
