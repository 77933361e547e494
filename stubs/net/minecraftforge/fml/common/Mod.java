// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraftforge.fml.common;

/**
 * Without a retention, this annotation is not visible at runtime here, unlike Forge's.
 */
public @interface Mod {
    String value();
}
