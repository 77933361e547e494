// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    private final boolean miss;

    /**
     * Holds only the miss flag; Minecraft's also holds location, face and block position.
     */
    public BlockHitResult(boolean miss) { this.miss = miss; }
    public Type m_6662_() { return miss ? Type.MISS : Type.BLOCK; }
}
