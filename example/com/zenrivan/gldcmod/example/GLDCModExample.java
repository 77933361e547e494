/*
 * Runs the mod outside the game. The constructor loads the mod once, puts a player and a target
 * into a fresh ServerLevel and connects the player through SimpleChannel. run then reads
 * colon-separated steps such as give:name, hit:n or tick:n and applies them to that same player,
 * target and level. Mod-bus events are posted in a fixed order, so registries are filled before
 * common setup and the client events. The five client event objects stay in static fields, so
 * callers can inspect what the listeners put into them. status and tooltip print the held stack's
 * NBT state, the entities and particle counts to standard output.
 */
package com.zenrivan.gldcmod.example;

import com.zenrivan.gldcmod.GLDCMod;
import com.zenrivan.gldcmod.items.AbilityItem;
import com.zenrivan.gldcmod.items.data.Ability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

// Plays the game's part: loads the mod as Forge would, makes a level with a player and a target, and runs each argument as a step
public class GLDCModExample {
    /**
     * Static so that, once load has posted them, callers can read the registered keys, layers,
     * renderers, particle providers and tooltip factories; the "use" step presses the first key
     * registered here.
     */
    public static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    public static final EntityRenderersEvent.RegisterLayerDefinitions LAYERS = new EntityRenderersEvent.RegisterLayerDefinitions();
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    public static final RegisterParticleProvidersEvent PARTICLES = new RegisterParticleProvidersEvent();
    public static final RegisterClientTooltipComponentFactoriesEvent TOOLTIPS = new RegisterClientTooltipComponentFactoriesEvent();
    /**
     * Shared by all instances: every later GLDCModExample reuses the listeners and registrations
     * made during the first construction.
     */
    private static boolean loaded;

    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public LivingEntity target;

    public GLDCModExample() {
        // The player is added before the target, which gives the order the tests see in
        // level.entities (ServerPlayer, then LivingEntity); the channel is connected last, after
        // the player is in the level.
        load();
        level.m_7967_(player);
        spawnTarget();
        SimpleChannel.connect(player);
    }

    // The mod and its listeners are static: it is loaded once per process
    private static void load() {
        if (loaded) return;
        // Set before the mod is constructed, so a second call returns at once even if a listener
        // threw part way through the first.
        loaded = true;
        new GLDCMod();
        // RegisterEvent goes first so items, entity types and particle types exist before
        // FMLCommonSetupEvent and the client events, whose listeners call get() on those registry
        // entries.
        for (Event event : List.of(new RegisterEvent(), new FMLCommonSetupEvent(), KEYS, LAYERS, RENDERERS, PARTICLES, TOOLTIPS)) {
            FMLJavaModLoadingContext.get().getModEventBus().post(event);
        }
    }

    // A living target 2 blocks ahead of the player, who looks along +z
    private void spawnTarget() {
        target = new LivingEntity(EntityType.f_20532_, level);
        target.m_6034_(0.0D, 0.0D, 2.0D);
        level.m_7967_(target);
    }

    /**
     * The main-hand stack, read again on each call, so after a give every later step acts on the
     * new stack.
     */
    public ItemStack stack() {
        return player.m_21205_();
    }

    public void run(String step) {
        // A step is a verb, optionally followed by a colon and an argument; "tick:20" splits into
        // {"tick", "20"}, and verbs that read parts[1] throw ArrayIndexOutOfBoundsException when
        // there is no colon.
        String[] parts = step.split(":");
        switch (parts[0]) {
            case "give" -> {
                // Names are looked up in the mod's namespace, so "give:sword_of_fire" resolves
                // gldcmod:sword_of_fire.
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GLDCMod.MOD_ID, parts[1]));
                NonNullList<ItemStack> listing = NonNullList.m_122779_();
                // The stack handed over is the first entry the item lists through m_6787_, not a
                // bare new ItemStack, so it carries the NBT the item puts on its listed stacks;
                // the tests expect xp 0, level 1 and its abilities.
                item.m_6787_(item.m_41471_(), listing);
                player.m_21008_(InteractionHand.MAIN_HAND, listing.get(0));
            }
            case "hit" -> {
                // The bound is parsed again on each pass; "hit:10" attacks ten times, and whenever
                // m_213877_ is true after a hit, a new target is spawned at z 2 so later hits
                // still have something to strike.
                for (int i = 0; i < Integer.parseInt(parts[1]); i++) {
                    player.m_5706_(target);
                    if (target.m_213877_()) spawnTarget();
                }
            }
            // Calls the held item's m_7203_ directly, the entry point AbilityItem uses to step to
            // the next ability.
            case "select" -> stack().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
            case "use" -> {
                // Marks the first registered key as pressed and then posts the key event,
                // following the client's flow: GLDCModClient's listener drains the key's presses
                // and sends one UseAbility per press.
                KEYS.keys.get(0).press();
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
            }
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(parts[1]); i++) level.tick();
            }
            // The tests use pitch:60 before firing a slash.
            case "pitch" -> player.m_146926_(Float.parseFloat(parts[1]));
            case "status" -> status();
            case "tooltip" -> tooltip();
            // Any verb not listed above ends the run with the whole step in the message.
            default -> throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void status() {
        ItemStack stack = stack();
        System.out.println("item: " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        if (stack.m_41720_() instanceof AbilityItem item) {
            List<Ability> abilities = item.getAbilities(stack);
            // The stored index can lie past the unlocked list, so out-of-range indexes print
            // "none" instead of throwing.
            int selected = stack.m_41784_().m_128451_("CurrentSelected");
            // "cooling down" lists abilities whose getUsing is true for this player, the same flag
            // onUsedPlayer sets after spawning its entity.
            System.out.println("  level " + item.Level(stack) + ", xp " + stack.m_41784_().m_128451_("xp")
                    + ", selected " + (selected < abilities.size() ? abilities.get(selected).name : "none")
                    + ", abilities " + abilities.stream().map(ability -> ability.name).toList()
                    + ", cooling down " + abilities.stream().filter(ability -> ability.getUsing(player)).map(ability -> ability.name).toList());
        }
        System.out.println("player: health " + player.m_21223_());
        System.out.println("target: health " + target.m_21223_() + ", fire ticks " + target.m_20094_() + ", effects "
                + target.m_21220_().stream().map(effect -> effect.effect().descriptionId() + " " + effect.amplifier() + " for " + effect.duration()).toList());
        System.out.println("entities: " + level.entities.stream().map(entity -> entity.getClass().getSimpleName()).toList());
        // Counts come from the level's own tally per particle type and are printed under their
        // registry names.
        level.particles.forEach((particle, count) -> System.out.println("particles: " + ForgeRegistries.PARTICLE_TYPES.getKey((ParticleType<?>) particle) + " x" + count));
    }

    /**
     * For an AbilityItem the image line shows ClockComponent only when the selected ability is
     * timed, and "none" otherwise.
     */
    private void tooltip() {
        List<Component> lines = new ArrayList<>();
        stack().m_41720_().m_7373_(stack(), level, lines, TooltipFlag.Default.NORMAL);
        for (Component line : lines) System.out.println(line.getString() + " [" + ((MutableComponent) line).color + "]");
        System.out.println("image: " + stack().m_41720_().m_142422_(stack()).map(image -> image.getClass().getSimpleName()).orElse("none"));
    }

    public static void main(String[] args) {
        GLDCModExample example = new GLDCModExample();
        // With no arguments, gives the fire sword, shows it, uses its selected ability, runs 20
        // ticks and shows the result.
        for (String step : args.length > 0 ? args : new String[]{"give:sword_of_fire", "status", "use", "tick:20", "status"}) {
            System.out.println("> " + step);
            example.run(step);
        }
    }
}
