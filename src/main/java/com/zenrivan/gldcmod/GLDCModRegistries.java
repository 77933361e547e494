/*
 * Declares everything the mod adds to game registries: six items, five entity types and one
 * particle type, each queued on a Forge DeferredRegister under the gldcmod namespace. register
 * attaches the three registers to the mod event bus. Forge later fires the registry events and
 * runs each supplier, and only after that can the RegistryObject fields be resolved with get().
 */
package com.zenrivan.gldcmod;

import com.zenrivan.gldcmod.entity.Beam;
import com.zenrivan.gldcmod.entity.Burst;
import com.zenrivan.gldcmod.entity.DivineRetribution;
import com.zenrivan.gldcmod.entity.Slash;
import com.zenrivan.gldcmod.entity.Throwable;
import com.zenrivan.gldcmod.items.CrimsonBone;
import com.zenrivan.gldcmod.items.common.BladeOfFIFA;
import com.zenrivan.gldcmod.items.essences.FlameEssence;
import com.zenrivan.gldcmod.items.essences.IceEssence;
import com.zenrivan.gldcmod.items.spinjitzu.ShurikensOfIce;
import com.zenrivan.gldcmod.items.spinjitzu.SwordOfFire;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GLDCModRegistries {

    /**
     * Touching each nested class's register here runs its static initializer, so every
     * RegistryObject below is queued before the register is attached. This must happen during mod
     * construction, before the registry events fire.
     */
    public static void register(IEventBus eventBus) {
        GLDCModItemRegistry.ITEMS.register(eventBus);
        GLDCModEntityRegistry.ENTITY_TYPES.register(eventBus);
        GLDCModParticleRegistry.PARTICLE_TYPES.register(eventBus);
    }

    public static class GLDCModItemRegistry {
        /**
         * Must stay above the entries: static fields initialize top to bottom, so an entry placed
         * before ITEMS would call register on null.
         */
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, GLDCMod.MOD_ID);

        /**
         * Each item gets the id gldcmod:<name>, and its constructor reference is called only when
         * the item registry event fires.
         */
        public static final RegistryObject<Item> CRIMSON_BONE = ITEMS.register("crimson_bone", CrimsonBone::new);
        public static final RegistryObject<Item> FLAME_ESSENCE = ITEMS.register("flame_essence", FlameEssence::new);
        public static final RegistryObject<Item> ICE_ESSENCE = ITEMS.register("ice_essence", IceEssence::new);
        public static final RegistryObject<Item> BLADE_OF_FIFA = ITEMS.register("blade_of_fifa", BladeOfFIFA::new);
        public static final RegistryObject<Item> SWORD_OF_FIRE = ITEMS.register("sword_of_fire", SwordOfFire::new);
        public static final RegistryObject<Item> SHURIKENS_OF_ICE = ITEMS.register("shurikens_of_ice", ShurikensOfIce::new);
    }

    public static class GLDCModEntityRegistry {
        public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, GLDCMod.MOD_ID);

        /**
         * The game calls this factory when it recreates entities of this type itself, such as when
         * loading them from a save, so those instances get null as the third constructor argument.
         * m_20699_ takes width then height, 0.5 by 0.5 here, and the string passed to m_20712_
         * matches the registry path.
         */
        public static final RegistryObject<EntityType<Beam>> BEAM = ENTITY_TYPES.register("beam",
                () -> EntityType.Builder.<Beam>m_20704_((type, level) -> new Beam(type, level, null), MobCategory.MISC)
                        .m_20699_(0.5f, 0.5f).m_20712_("beam"));
        public static final RegistryObject<EntityType<Burst>> BURST = ENTITY_TYPES.register("burst",
                () -> EntityType.Builder.<Burst>m_20704_((type, level) -> new Burst(type, level, null), MobCategory.MISC)
                        .m_20699_(2.5f, 3.5f).m_20712_("burst"));
        public static final RegistryObject<EntityType<Slash>> SLASH = ENTITY_TYPES.register("slash",
                () -> EntityType.Builder.<Slash>m_20704_((type, level) -> new Slash(type, level, null), MobCategory.MISC)
                        .m_20699_(1.0f, 0.5f).m_20712_("slash"));
        public static final RegistryObject<EntityType<Throwable>> THROWABLE = ENTITY_TYPES.register("throwable",
                () -> EntityType.Builder.<Throwable>m_20704_((type, level) -> new Throwable(type, level, null), MobCategory.MISC)
                        .m_20699_(0.25f, 0.25f).m_20712_("throwable"));
        /**
         * Unlike the four types above, DivineRetribution is built by its own two-argument
         * constructor.
         */
        public static final RegistryObject<EntityType<DivineRetribution>> DIVINE_RETRIBUTION = ENTITY_TYPES.register("divine_retribution",
                () -> EntityType.Builder.<DivineRetribution>m_20704_(DivineRetribution::new, MobCategory.MISC)
                        .m_20699_(1.0f, 1.0f).m_20712_("divine_retribution"));
    }

    public static class GLDCModParticleRegistry {
        public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, GLDCMod.MOD_ID);

        /**
         * The true flag is the particle type's override-limiter setting, so clients show it even
         * far away or with reduced particle settings.
         */
        public static final RegistryObject<SimpleParticleType> DIVINE_RETRIBUTION_PARTICLE_TYPE = PARTICLE_TYPES.register("divine_retribution",
                () -> new SimpleParticleType(true));
    }
}
