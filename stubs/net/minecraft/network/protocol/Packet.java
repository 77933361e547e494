// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;

public interface Packet<T> {
    // the host reads what the packet carries
    FriendlyByteBuf data();
}
