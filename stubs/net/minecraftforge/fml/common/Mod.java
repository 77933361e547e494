// Stand-in for Minecraft 1.19.2 / Forge 43: only the members this mod calls.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();
}
