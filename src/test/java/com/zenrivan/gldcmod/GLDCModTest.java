package com.zenrivan.gldcmod;

import static com.zenrivan.gldcmod.GLDCModRegistries.GLDCModEntityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Multimap;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivan.gldcmod.client.model.BeamModel;
import com.zenrivan.gldcmod.entity.Beam;
import com.zenrivan.gldcmod.entity.Burst;
import com.zenrivan.gldcmod.entity.Slash;
import com.zenrivan.gldcmod.entity.Throwable;
import com.zenrivan.gldcmod.example.GLDCModExample;
import com.zenrivan.gldcmod.items.AbilityItem;
import com.zenrivan.gldcmod.items.common.BladeOfFIFA;
import com.zenrivan.gldcmod.items.data.Ability;
import com.zenrivan.gldcmod.items.data.DivineRetributionAbility;
import com.zenrivan.gldcmod.items.data.elemental.*;
import com.zenrivan.gldcmod.items.spinjitzu.ShurikensOfIce;
import com.zenrivan.gldcmod.tooltip.ClockComponent;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class GLDCModTest {
    final GLDCModExample game = new GLDCModExample();

    private void run(String steps) {
        for (String step : steps.split(" ")) game.run(step);
    }

    private List<String> entities() {
        return game.level.entities.stream().map(entity -> entity.getClass().getSimpleName()).toList();
    }

    private static List<String> names(List<Ability> abilities) {
        return abilities.stream().map(ability -> ability.name).toList();
    }

    private List<String> abilities() {
        return names(((AbilityItem) game.stack().m_41720_()).getAbilities(game.stack()));
    }

    private static List<String> hidden(ItemStack stack) {
        return stack.m_41784_().m_128437_("HiddenAbilities", 10).stream().map(tag -> ((CompoundTag) tag).m_128461_("Name")).toList();
    }

    @Test
    void loadingRegistersItemsEntitiesParticleAndClient() {
        assertEquals(6, ForgeRegistries.ITEMS.getKeys().stream().filter(key -> key.namespace().equals(GLDCMod.MOD_ID)).count());
        assertEquals(5, ForgeRegistries.ENTITY_TYPES.getKeys().size());
        assertNotNull(ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("gldcmod:divine_retribution")));
        assertEquals(ForgeRegistries.ENTITY_TYPES.getKeys().size(), GLDCModExample.RENDERERS.renderers.size());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(GLDCModExample.LAYERS.layers);
        Beam beam = new Beam(BEAM.get(), game.level, game.player);
        GLDCModExample.RENDERERS.renderers.values().forEach(provider -> assertNotNull(provider.m_174009_(context)));
        ((EntityRendererProvider<Beam>) GLDCModExample.RENDERERS.renderers.get(BEAM.get())).m_174009_(context)
                .m_7392_(beam, 0, 0, new PoseStack(), type -> new VertexConsumer() {}, 0);
        assertEquals("key.gldcmod.use_ability", GLDCModExample.KEYS.keys.get(0).m_90860_());
        assertTrue(GLDCModExample.TOOLTIPS.factories.containsKey(ClockComponent.class));
        assertEquals(1, GLDCModExample.PARTICLES.providers.size());
    }

    @Test
    void creativeListingsAndCraftingGiveReadyWeapons() {
        for (String name : List.of("sword_of_fire", "shurikens_of_ice")) {
            run("give:" + name);
            assertEquals(0, game.stack().m_41783_().m_128451_("xp"));
            assertEquals(1, game.stack().m_41783_().m_128451_("level"));
            assertEquals(1, game.stack().m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).size());
            assertEquals(List.of("Burst"), abilities());
            assertEquals(name.equals("sword_of_fire") ? List.of("Beam", "Slash") : List.of("Beam", "Launch"), hidden(game.stack()));
        }
        run("give:blade_of_fifa");
        assertEquals(List.of(), abilities());
        assertEquals(List.of("Divine Retribution"), hidden(game.stack()));
        ItemStack crafted = new ItemStack(GLDCModRegistries.GLDCModItemRegistry.SWORD_OF_FIRE.get());
        crafted.m_41720_().m_7836_(crafted, game.level, game.player);
        assertEquals(1, crafted.m_41783_().m_128451_("level"));
        assertEquals(List.of("Beam", "Slash"), hidden(crafted));
    }

    @Test
    void theKeySpawnsTheSelectedAbilityOnlyWithOneToUse() {
        run("use");
        assertEquals(List.of("ServerPlayer", "LivingEntity"), entities());
        run("give:sword_of_fire");
        game.stack().m_41783_().m_128405_("CurrentSelected", 1);
        run("use");
        assertEquals(List.of("ServerPlayer", "LivingEntity"), entities());
        game.stack().m_41783_().m_128405_("CurrentSelected", 0);
        run("use use");
        assertEquals(List.of("ServerPlayer", "LivingEntity", "Burst"), entities());
        run("tick:199 use");
        assertEquals(1, entities().stream().filter("Burst"::equals).count());
        run("tick:1 use");
        assertEquals(1, entities().stream().filter("Burst"::equals).count());
    }

    @Test
    void burstHurtsAndBurnsTargetsNearItsOwnerWhileTheWeaponIsHeld() {
        run("give:sword_of_fire use tick:10");
        assertEquals(15.75F, game.target.m_21223_());
        assertEquals(100, game.target.m_20094_());
        assertEquals(20.0F, game.player.m_21223_());
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        run("tick:1");
        assertFalse(entities().contains("Burst"));
    }

    @Test
    void beamSlashLaunchAndDivineRetributionHitTheTarget() {
        run("give:sword_of_fire hit:10 select use tick:10");
        assertEquals(13.0F, game.target.m_21223_());
        run("give:sword_of_fire hit:20 select select pitch:60 use");
        assertTrue(entities().contains("Slash"));
        run("tick:1");
        assertFalse(entities().contains("Slash"));
        run("tick:20 pitch:0 use tick:1");
        assertTrue(game.target.m_21223_() < 20.0F && game.target.m_20094_() > 0);
        run("give:shurikens_of_ice hit:20 select select use tick:1");
        assertTrue(game.target.m_21023_(MobEffects.f_19597_));
        run("give:blade_of_fifa hit:20 use tick:3");
        assertTrue(game.target.m_21223_() < 20.0F);
    }

    @Test
    void rightClickCyclesAndHitsRaiseTheLevel() {
        run("give:blade_of_fifa select");
        assertFalse(game.stack().m_41783_().m_128441_("CurrentSelected"));
        run("give:sword_of_fire hit:9");
        assertEquals(9, game.stack().m_41783_().m_128451_("xp"));
        assertEquals(List.of("Burst"), abilities());
        run("hit:1 select");
        assertEquals(0, game.stack().m_41783_().m_128451_("xp"));
        assertEquals(List.of("Burst", "Beam"), abilities());
        assertEquals(1, game.stack().m_41783_().m_128451_("CurrentSelected"));
        run("select");
        assertEquals(0, game.stack().m_41783_().m_128451_("CurrentSelected"));
        run("hit:10");
        assertEquals(List.of("Burst", "Beam", "Slash"), abilities());
    }

    @Test
    void entitiesAndAbilitiesSurviveSaveAndLoad() {
        Throwable throwable = new Throwable(THROWABLE.get(), game.level, game.player);
        throwable.setItemId("gldcmod:textures/item/shuriken_of_ice.png");
        List<Entity> saved = List.of(new Beam(BEAM.get(), game.level, game.player), new Burst(BURST.get(), game.level, game.player),
                new Slash(SLASH.get(), game.level, game.player), throwable);
        for (Entity entity : saved) {
            CompoundTag tag = entity.m_20240_(new CompoundTag());
            tag.m_128405_("Element", 2);
            Entity loaded = entity instanceof Beam ? new Beam(BEAM.get(), game.level, null) : entity instanceof Burst ? new Burst(BURST.get(), game.level, null)
                    : entity instanceof Slash ? new Slash(SLASH.get(), game.level, null) : new Throwable(THROWABLE.get(), game.level, null);
            loaded.m_20258_(tag);
            loaded.m_20258_(loaded.m_20240_(new CompoundTag()));
            assertEquals(tag.m_128342_("Owner"), game.player.m_20148_());
            assertEquals(game.player.m_20148_(), loaded.m_20240_(new CompoundTag()).m_128342_("Owner"));
            assertEquals(2, loaded.m_20240_(new CompoundTag()).m_128451_("Element"));
        }
        Throwable loaded = new Throwable(THROWABLE.get(), game.level, null);
        loaded.m_20258_(throwable.m_20240_(new CompoundTag()));
        assertEquals(throwable.getItemId(), loaded.getItemId());
        Beam beam = (Beam) saved.get(0);
        beam.setElement(Element.FIRE);
        Beam spawned = new Beam(BEAM.get(), game.level, null);
        spawned.readSpawnData(beam.m_5654_().data());
        assertEquals(game.player.m_20148_(), spawned.ownerUUID());
        assertEquals(1, spawned.getElement());
        BurstAbility burst = new BurstAbility();
        burst.setElement(Element.ICE);
        for (Ability ability : List.of(burst, new BeamAbility(), new SlashAbility(1), new LaunchAbility(4), new DivineRetributionAbility())) {
            CompoundTag tag = ability.save(new CompoundTag());
            Ability loadedAbility = Ability.load(tag);
            assertEquals(ability.getClass(), loadedAbility.getClass());
            assertEquals(tag.m_128451_("Element"), loadedAbility.save(new CompoundTag()).m_128451_("Element"));
        }
    }

    @Test
    void beamModelBakesItsPartsAndSpinsTheMiddle() {
        ModelPart root = BeamModel.createBodyLayer().m_171564_();
        BeamModel model = new BeamModel(root);
        ModelPart middle = root.m_171324_("Main").m_171324_("Start").m_171324_("Middle");
        assertEquals(8.0F, root.m_171324_("Main").f_104202_);
        assertEquals(-39.0F, middle.m_171324_("End").f_104202_);
        model.m_6973_(null, 0, 0, 0, 90, 0);
        model.m_6973_(null, 0, 0, 0, 90, 0);
        assertEquals(Math.toRadians(10), middle.f_104205_, 1e-5);
        assertEquals(Math.toRadians(90), root.m_171324_("Main").f_104203_, 1e-5);
    }

    @Test
    void bladeModifiersAndCreativeBlocksElementsAndDoubleHanding() {
        BladeOfFIFA blade = (BladeOfFIFA) GLDCModRegistries.GLDCModItemRegistry.BLADE_OF_FIFA.get();
        Multimap<Attribute, AttributeModifier> modifiers = blade.getAttributeModifiers(EquipmentSlot.MAINHAND, new ItemStack(blade));
        assertEquals(40.0D, modifiers.get(Attributes.f_22281_).iterator().next().amount());
        assertEquals(-0.6D, modifiers.get(Attributes.f_22283_).iterator().next().amount(), 1e-6);
        assertTrue(blade.getAttributeModifiers(EquipmentSlot.OFFHAND, new ItemStack(blade)).isEmpty());
        assertTrue(blade.m_6777_(null, game.level, null, game.player));
        game.player.creative = true;
        assertFalse(blade.m_6777_(null, game.level, null, game.player));
        assertEquals(Element.ICE, Elements.from(2));
        assertEquals(Element.DEFAULT, Elements.from(9));
        assertTrue(Elements.contains(4));
        assertFalse(Elements.contains(9));
        run("give:shurikens_of_ice");
        ShurikensOfIce shurikens = (ShurikensOfIce) game.stack().m_41720_();
        assertFalse(shurikens.IsDoubleHanded(game.player));
        game.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(shurikens));
        assertTrue(shurikens.IsDoubleHanded(game.player));
    }
}
