// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class NetworkHooks {
    public static Packet<?> getEntitySpawningPacket(Entity entity) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        if (entity instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buffer);
        // The packet carries only the extra spawn data, not the entity's type, id or position as
        // Forge's does.
        return () -> buffer;
    }
}
