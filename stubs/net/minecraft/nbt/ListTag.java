// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /**
     * Throws where the game returns an empty tag.
     */
    public CompoundTag m_128728_(int index) { return (CompoundTag) get(index); }
}
