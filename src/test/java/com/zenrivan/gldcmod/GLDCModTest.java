/*
 * Plays scripted sessions through GLDCModExample and checks the mod's behaviour. The checks cover
 * registration, creative and crafted stacks, the ability key and cooldowns, each ability's effect
 * on the target, and level-ups. They also cover saving and loading entities and abilities, the
 * beam model and BladeOfFIFA's modifiers. The example loads the mod only once per process, so all
 * tests share the same registries and client event objects. Each play call still builds a fresh
 * level, player and target.
 */
package com.zenrivan.gldcmod;

import static com.zenrivan.gldcmod.GLDCModRegistries.GLDCModEntityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Multimap;
import com.mojang.blaze3d.vertex.*;
import com.zenrivan.gldcmod.client.model.BeamModel;
import com.zenrivan.gldcmod.entity.*;
import com.zenrivan.gldcmod.entity.Throwable;
import com.zenrivan.gldcmod.example.GLDCModExample;
import com.zenrivan.gldcmod.items.AbilityItem;
import com.zenrivan.gldcmod.items.common.BladeOfFIFA;
import com.zenrivan.gldcmod.items.data.*;
import com.zenrivan.gldcmod.items.data.elemental.*;
import com.zenrivan.gldcmod.items.spinjitzu.ShurikensOfIce;
import com.zenrivan.gldcmod.tooltip.ClockComponent;
import java.util.*;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class GLDCModTest {

    /**
     * Steps are separated by single spaces, so "give:sword_of_fire use tick:10" runs three steps
     * in order on one new game.
     */
    private static GLDCModExample play(String steps) {
        GLDCModExample game = new GLDCModExample();
        for (String step : steps.split(" ")) game.run(step);
        return game;
    }

    /**
     * Simple class names in the order the level holds them, starting with the player and the
     * target.
     */
    private static List<String> entities(GLDCModExample game) {
        return game.level.entities.stream().map(entity -> entity.getClass().getSimpleName()).toList();
    }

    /**
     * Only the unlocked abilities, as getAbilities rebuilds them at the stack's current level.
     */
    private static List<String> abilities(ItemStack stack) {
        return ((AbilityItem) stack.m_41720_()).getAbilities(stack).stream().map(ability -> ability.name).toList();
    }

    /**
     * Reads the stored hidden list straight from NBT, so it shows hidden abilities whether or not
     * they are unlocked yet.
     */
    private static List<String> hidden(ItemStack stack) {
        return stack.m_41784_().m_128437_("HiddenAbilities", Tag.f_178203_).stream().map(tag -> ((CompoundTag) tag).m_128461_("Name")).toList();
    }

    @Test
    void loadingRegistersItemsEntitiesParticleAndClient() {
        // Six items in the mod's namespace, and five entity types across the whole registry,
        // matching the five renderers checked below.
        assertEquals(6, ForgeRegistries.ITEMS.getKeys().stream().filter(key -> key.namespace().equals(GLDCMod.MOD_ID)).count());
        assertEquals(5, ForgeRegistries.ENTITY_TYPES.getKeys().size());
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("gldcmod:divine_retribution")));
        assertEquals(5, GLDCModExample.RENDERERS.renderers.size());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(GLDCModExample.LAYERS.layers);
        GLDCModExample.RENDERERS.renderers.values().forEach(provider -> assertNotNull(provider.m_174009_(context)));
        ((EntityRendererProvider<Beam>) GLDCModExample.RENDERERS.renderers.get(BEAM.get())).m_174009_(context)
                .m_7392_(new Beam(BEAM.get(), play("tick:0").level, null), 0, 0, new PoseStack(), type -> new VertexConsumer() {}, 0);
        assertEquals("key.gldcmod.use_ability", GLDCModExample.KEYS.keys.get(0).m_90860_());
        assertTrue(GLDCModExample.TOOLTIPS.factories.containsKey(ClockComponent.class));
        assertEquals(1, GLDCModExample.PARTICLES.providers.size());
    }

    @Test
    void creativeListingsAndCraftingGiveReadyWeapons() {
        for (String name : List.of("sword_of_fire", "shurikens_of_ice")) {
            ItemStack stack = play("give:" + name).stack();
            assertEquals(List.of(0, 1), List.of(stack.m_41783_().m_128451_("xp"), stack.m_41783_().m_128451_("level")));
            assertEquals(1, stack.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).size());
            assertEquals(List.of("Burst"), abilities(stack));
            // Both weapons store Beam first, followed by Slash on the fire sword and Launch on the
            // shurikens.
            assertEquals(List.of("Beam", name.equals("sword_of_fire") ? "Slash" : "Launch"), hidden(stack));
        }
        ItemStack blade = play("give:blade_of_fifa").stack();
        assertEquals(List.of(), abilities(blade));
        assertEquals(List.of("Divine Retribution"), hidden(blade));
        ItemStack crafted = new ItemStack(GLDCModRegistries.GLDCModItemRegistry.SWORD_OF_FIRE.get());
        // m_7836_ called on a bare stack with null arguments must produce the same level and
        // hidden list as the creative listing.
        crafted.m_41720_().m_7836_(crafted, null, null);
        assertEquals(1, crafted.m_41783_().m_128451_("level"));
        assertEquals(List.of("Beam", "Slash"), hidden(crafted));
    }

    @Test
    void theKeyUsesTheSelectedAbilityOnceOutsideItsCooldown() {
        // With nothing held, use spawns nothing, leaving only the player and the target.
        assertEquals(2, entities(play("use")).size());
        GLDCModExample game = play("give:sword_of_fire");
        // Index 1 lies past the single unlocked ability, and the test expects no entity to spawn.
        game.stack().m_41783_().m_128405_("CurrentSelected", 1);
        game.run("use");
        assertEquals(2, entities(game).size());
        game.stack().m_41783_().m_128405_("CurrentSelected", 0);
        game.run("use");
        // The second use in a row is blocked by the in-use flag, leaving one Burst.
        game.run("use");
        assertEquals(List.of("ServerPlayer", "LivingEntity", "Burst"), entities(game));
        // 199 ticks is one short of the 200 passed to the Burst ability's constructor; the Burst
        // count is one on both sides of that last tick.
        game.run("tick:199");
        game.run("use");
        assertEquals(1, entities(game).stream().filter("Burst"::equals).count());
        game.run("tick:1");
        game.run("use");
        assertEquals(1, entities(game).stream().filter("Burst"::equals).count());
    }

    @Test
    void burstHurtsAndBurnsTargetsNearItsOwnerWhileTheWeaponIsHeld() {
        GLDCModExample game = play("give:sword_of_fire use tick:10");
        assertEquals(15.75F, game.target.m_21223_());
        assertEquals(100, game.target.m_20094_());
        // The owner's health stays at the full 20, so the burst spares the player who made it.
        assertEquals(20.0F, game.player.m_21223_());
        // Emptying the main hand removes the burst on the next tick.
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.run("tick:1");
        assertFalse(entities(game).contains("Burst"));
    }

    @Test
    void beamSlashLaunchAndDivineRetributionHitTheTarget() {
        // hit:10 reaches level 2, which unlocks Beam, and one select moves from Burst to it.
        GLDCModExample beam = play("give:sword_of_fire hit:10 select use tick:10");
        assertEquals(List.of(13.0F, 100), List.of(beam.target.m_21223_(), beam.target.m_20094_()));
        GLDCModExample far = play("give:sword_of_fire hit:10 select use");
        // The target is moved to z 20 after the beam is fired, and a second target at z 5 joins
        // after ten ticks; both end at 13 health.
        far.target.m_6034_(0.0D, 0.0D, 20.0D);
        far.run("tick:10");
        LivingEntity near = new LivingEntity(EntityType.f_20532_, far.level);
        near.m_6034_(0.0D, 0.0D, 5.0D);
        far.level.m_7967_(near);
        far.run("tick:10");
        assertEquals(List.of(13.0F, 13.0F), List.of(far.target.m_21223_(), near.m_21223_()));
        // hit:20 reaches level 3, and two selects from Burst land on the third ability, Slash.
        assertTrue(play("give:sword_of_fire hit:20 select select use tick:2").target.m_20094_() > 0);
        // With pitch 60 the slash exists after use and is gone one tick later.
        GLDCModExample ground = play("give:sword_of_fire hit:20 select select pitch:60 use");
        assertTrue(entities(ground).contains("Slash"));
        ground.run("tick:1");
        assertFalse(entities(ground).contains("Slash"));
        // On the shurikens the third ability is Launch, which leaves effect m_19597_ on the
        // target.
        assertTrue(play("give:shurikens_of_ice hit:20 select select use tick:1").target.m_21023_(MobEffects.f_19597_));
        // On the blade, Divine Retribution is the only ability once 20 hits unlock it, so use
        // needs no select.
        assertTrue(play("give:blade_of_fifa hit:20 use tick:3").target.m_21223_() < 20.0F);
    }

    @Test
    void rightClickCyclesAndHitsRaiseTheLevel() {
        // Right-click on a stack with no unlocked abilities leaves CurrentSelected unset.
        assertFalse(play("give:blade_of_fifa select").stack().m_41783_().m_128441_("CurrentSelected"));
        GLDCModExample game = play("give:sword_of_fire hit:9");
        assertEquals(9, game.stack().m_41783_().m_128451_("xp"));
        assertEquals(List.of("Burst"), abilities(game.stack()));
        game.run("hit:1");
        game.run("select");
        assertEquals(0, game.stack().m_41783_().m_128451_("xp"));
        assertEquals(List.of("Burst", "Beam"), abilities(game.stack()));
        assertEquals(1, game.stack().m_41783_().m_128451_("CurrentSelected"));
        game.run("select");
        assertEquals(0, game.stack().m_41783_().m_128451_("CurrentSelected"));
        // Ten more hits reach level 3 and add Slash after Beam, in stored hidden order.
        game.run("hit:10");
        assertEquals(List.of("Burst", "Beam", "Slash"), abilities(game.stack()));
    }

    private static <T extends Entity> T reload(T saved, T fresh) {
        // Copies the saved state from m_20240_ into a fresh entity through m_20258_.
        fresh.m_20258_(saved.m_20240_(new CompoundTag()));
        return fresh;
    }

    @Test
    void entitiesAndAbilitiesSurviveSaveAndLoad() {
        GLDCModExample game = play("tick:0");
        Beam beam = new Beam(BEAM.get(), game.level, game.player);
        Burst burst = new Burst(BURST.get(), game.level, game.player);
        Slash slash = new Slash(SLASH.get(), game.level, game.player);
        Throwable throwable = new Throwable(THROWABLE.get(), game.level, game.player);
        beam.setElement(1);
        burst.setElement(2);
        slash.setElement(3);
        throwable.setElement(4);
        throwable.setItemId("gldcmod:textures/item/shuriken_of_ice.png");
        // Each copy is made with a null owner, so the owner UUID checked below has to come from
        // the saved tag.
        Beam loadedBeam = reload(beam, new Beam(BEAM.get(), game.level, null));
        Burst loadedBurst = reload(burst, new Burst(BURST.get(), game.level, null));
        Slash loadedSlash = reload(slash, new Slash(SLASH.get(), game.level, null));
        Throwable loadedThrowable = reload(throwable, new Throwable(THROWABLE.get(), game.level, null));
        assertEquals(List.of(1, 2, 3, 4), List.of(loadedBeam.getElement(), loadedBurst.getElement(), loadedSlash.getElement(), loadedThrowable.getElement()));
        UUID owner = game.player.m_20148_();
        assertEquals(List.of(owner, owner, owner, owner), List.of(loadedBeam.ownerUUID(), loadedBurst.ownerUUID(), loadedSlash.ownerUUID(), loadedThrowable.ownerUUID()));
        assertEquals(throwable.getItemId(), loadedThrowable.getItemId());
        Beam spawned = new Beam(BEAM.get(), game.level, null);
        // Spawn data built for the client must carry the same owner and element as the saved tag.
        spawned.readSpawnData(beam.m_5654_().data());
        assertEquals(List.of(owner, 1), List.of(spawned.ownerUUID(), spawned.getElement()));
        Beam ownerlessBeam = new Beam(BEAM.get(), game.level, null);
        Burst ownerlessBurst = new Burst(BURST.get(), game.level, null);
        // Ownerless entities are ticked once and then saved and reloaded; their spawn data must
        // still yield a null owner.
        ownerlessBeam.m_8119_();
        ownerlessBurst.m_8119_();
        spawned.readSpawnData(reload(ownerlessBeam, new Beam(BEAM.get(), game.level, null)).m_5654_().data());
        loadedBurst.readSpawnData(reload(ownerlessBurst, new Burst(BURST.get(), game.level, null)).m_5654_().data());
        assertEquals(Arrays.asList(null, null), Arrays.asList(spawned.ownerUUID(), loadedBurst.ownerUUID()));
        // Each ability kind must reload as the same class and keep its Element value, including
        // Slash and Launch built from codes 1 and 4.
        for (Ability ability : List.of(new BurstAbility(), new BeamAbility(), new SlashAbility(1), new LaunchAbility(4), new DivineRetributionAbility())) {
            CompoundTag tag = ability.save(new CompoundTag());
            assertEquals(ability.getClass(), Ability.load(tag).getClass());
            assertEquals(tag.m_128451_("Element"), Ability.load(tag).save(new CompoundTag()).m_128451_("Element"));
        }
    }

    @Test
    void beamModelBakesItsPartsAndSpinsTheMiddle() {
        ModelPart root = BeamModel.createBodyLayer().m_171564_();
        BeamModel model = new BeamModel(root);
        ModelPart middle = root.m_171324_("Main").m_171324_("Start").m_171324_("Middle");
        assertEquals(8.0F, root.m_171324_("Main").f_104202_);
        assertEquals(-39.0F, middle.m_171324_("End").f_104202_);
        // Two identical calls turn Middle by 5 degrees each, reaching 10, while Main's f_104203_
        // comes directly from the 90 passed in.
        model.m_6973_(null, 0, 0, 0, 90, 0);
        model.m_6973_(null, 0, 0, 0, 90, 0);
        assertEquals(Math.toRadians(10), middle.f_104205_, 1e-5);
        assertEquals(Math.toRadians(90), root.m_171324_("Main").f_104203_, 1e-5);
    }

    @Test
    void bladeModifiersAndCreativeBlocksElementsAndDoubleHanding() {
        BladeOfFIFA blade = (BladeOfFIFA) GLDCModRegistries.GLDCModItemRegistry.BLADE_OF_FIFA.get();
        Multimap<Attribute, AttributeModifier> modifiers = blade.getAttributeModifiers(EquipmentSlot.MAINHAND, new ItemStack(blade));
        // In the main hand the blade gives +40 attack damage and -0.6 attack speed; the off hand
        // gets no modifiers.
        assertEquals(40.0D, modifiers.get(Attributes.f_22281_).iterator().next().amount());
        assertEquals(-0.6D, modifiers.get(Attributes.f_22283_).iterator().next().amount(), 1e-6);
        assertTrue(blade.getAttributeModifiers(EquipmentSlot.OFFHAND, new ItemStack(blade)).isEmpty());
        GLDCModExample game = play("give:shurikens_of_ice");
        // m_6777_ is true for a non-creative player and false once creative is set.
        assertTrue(blade.m_6777_(null, game.level, null, game.player));
        game.player.creative = true;
        assertFalse(blade.m_6777_(null, game.level, null, game.player));
        // Code 2 maps to ICE, while 9 lies outside the table and falls back to DEFAULT.
        assertEquals(List.of(Element.ICE, Element.DEFAULT), List.of(Elements.from(2), Elements.from(9)));
        assertTrue(Elements.contains(4) && !Elements.contains(9));
        ShurikensOfIce shurikens = (ShurikensOfIce) game.stack().m_41720_();
        // Shurikens in one hand are not double-handed; adding a second copy in the off hand makes
        // them so.
        assertFalse(shurikens.IsDoubleHanded(game.player));
        game.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(shurikens));
        assertTrue(shurikens.IsDoubleHanded(game.player));
    }
}
