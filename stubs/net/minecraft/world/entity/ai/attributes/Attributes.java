// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22281_ = new Attribute();
    public static final Attribute f_22283_ = new Attribute();
}
