/*
 * Sets the mod up when the loader constructs it: the mod event bus receives the deferred registers
 * for items, entity types and particle types, common setup opens the network channel, and ability
 * item events are hooked in. The tooltip factory and client registration run only on a physical
 * client, which keeps client classes off dedicated servers.
 */
package com.zenrivan.gldcmod;

import com.zenrivan.gldcmod.client.GLDCModClient;
import com.zenrivan.gldcmod.items.AbilityItem;
import com.zenrivan.gldcmod.networks.GLDCModNetwork;
import com.zenrivan.gldcmod.tooltip.ClockComponent;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(GLDCMod.MOD_ID)
public class GLDCMod {
    public static final String MOD_ID = "gldcmod";

    public GLDCMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        GLDCModRegistries.register(modBus);
        modBus.addListener(GLDCMod::onCommonSetup);
        AbilityItem.registerEvents();

        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClockComponent.registerFactory();
            GLDCModClient.register(modBus);
        }
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        GLDCModNetwork.register();
    }
}
