/*
 * Wires the client side. register adds four mod-bus listeners, for the ability key, the beam model
 * layer, the entity renderers and the particle provider. It also adds one game-bus listener that
 * turns presses of that key into UseAbility packets for the server. register has to be given the
 * mod event bus before those events are posted, or none of these registrations happen.
 */
package com.zenrivan.gldcmod.client;

import com.zenrivan.gldcmod.GLDCModRegistries.GLDCModEntityRegistry;
import com.zenrivan.gldcmod.GLDCModRegistries.GLDCModParticleRegistry;
import com.zenrivan.gldcmod.client.model.BeamModel;
import com.zenrivan.gldcmod.client.renderer.BeamRenderer;
import com.zenrivan.gldcmod.client.renderer.ThrowableRenderer;
import com.zenrivan.gldcmod.networks.GLDCModNetwork;
import com.zenrivan.gldcmod.networks.packet.UseAbility;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

import org.lwjgl.glfw.GLFW;

public class GLDCModClient {

    /**
     * Bound to R by default under the mod's own category; onKeyInput polls the same instance that
     * is registered, so it sees the presses made on the registered mapping.
     */
    public static final KeyMapping USE_ABILITY_KEY = new KeyMapping("key.gldcmod.use_ability", GLFW.GLFW_KEY_R, "key.categories.gldcmod");

    public static void register(IEventBus modBus) {
        modBus.addListener(GLDCModClient::onRegisterKeyMappings);
        modBus.addListener(GLDCModClient::onRegisterLayerDefinitions);
        modBus.addListener(GLDCModClient::onRegisterRenderers);
        modBus.addListener(GLDCModClient::onRegisterParticleProviders);
        MinecraftForge.EVENT_BUS.addListener(GLDCModClient::onKeyInput);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(USE_ABILITY_KEY);
    }

    // Every press of the key asks the server to use the selected ability
    private static void onKeyInput(InputEvent.Key event) {
        // Loops while m_90859_ is true instead of checking once, so presses that piled up before
        // this event each send their own packet; which ability runs is decided by the server from
        // the packet.
        while (USE_ABILITY_KEY.m_90859_()) {
            GLDCModNetwork.sendToServer(new UseAbility());
        }
    }

    private static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(BeamModel.LAYER_LOCATION, BeamModel::createBodyLayer);
    }

    private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Beam and throwable entities get real renderers, while burst, slash and divine
        // retribution use NoopRenderer and draw nothing themselves; the tests expect exactly these
        // five entries.
        event.registerEntityRenderer(GLDCModEntityRegistry.BEAM.get(), BeamRenderer::new);
        event.registerEntityRenderer(GLDCModEntityRegistry.THROWABLE.get(), ThrowableRenderer::new);
        event.registerEntityRenderer(GLDCModEntityRegistry.BURST.get(), NoopRenderer::new);
        event.registerEntityRenderer(GLDCModEntityRegistry.SLASH.get(), NoopRenderer::new);
        event.registerEntityRenderer(GLDCModEntityRegistry.DIVINE_RETRIBUTION.get(), NoopRenderer::new);
    }

    private static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // The divine retribution particle reuses the vanilla flame particle's provider.
        event.register(GLDCModParticleRegistry.DIVINE_RETRIBUTION_PARTICLE_TYPE.get(), FlameParticle.Provider::new);
    }
}
