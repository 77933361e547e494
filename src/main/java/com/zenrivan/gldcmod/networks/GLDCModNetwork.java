/*
 * Opens the mod's single Forge channel, gldcmod:messages, during common setup and gives one way to
 * send messages to the server. Both sides must report protocol "1" or the connection is refused.
 * UseAbility is message 0, and sendToServer hits a null channel if it is called before register.
 */
package com.zenrivan.gldcmod.networks;

import com.zenrivan.gldcmod.GLDCMod;
import com.zenrivan.gldcmod.networks.packet.UseAbility;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class GLDCModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(GLDCMod.MOD_ID, "messages"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        INSTANCE.registerMessage(0, UseAbility.class, UseAbility::toBytes, UseAbility::new, UseAbility::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
