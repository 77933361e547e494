/*
 * Defines a projectile entity that follows its owner's facing and applies element-specific effects
 * and damage to living entities it touches. The element index and owner UUID live in synced entity
 * data, with the owner reference cached in a field. Each tick it resolves the owner and copies its
 * rotation. It then removes itself if the owner's main hand lacks a SpinjitzuWeapon or when the
 * tick counter hits a multiple of 200, checks for a hit and moves by its velocity. Owner and
 * element go to NBT, while strength and element travel in the Forge spawn data.
 */
package com.zenrivan.gldcmod.entity;

import com.zenrivan.gldcmod.items.data.elemental.Element;
import com.zenrivan.gldcmod.items.data.elemental.Elements;
import com.zenrivan.gldcmod.items.spinjitzu.SpinjitzuWeapon;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;

public class Slash extends Projectile implements IEntityAdditionalSpawnData {
    /**
     * Caches the resolved owner so most ticks skip a UUID lookup; it is replaced once the cached
     * entity is removed.
     */
    Entity cachedOwner = null;
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData.m_135353_(Slash.class, EntityDataSerializers.f_135041_);
    /**
     * Not saved to NBT, so after a reload it restarts from 0 and the 200-tick limit restarts with
     * it.
     */
    int currentTick = 0;

    public UUID ownerUUID(){
        // An empty Optional comes back as null, which the owner lookup and save code test for.
        return this.f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null);
    }

    public void ownerUUID(UUID val){
        // Passing null stores an empty Optional rather than a null value.
        this.f_19804_.m_135381_(DATA_OWNER_UUID, Optional.ofNullable(val));
    }

    /**
     * No range check here; unknown indices show as white in the colour switch below.
     */
    public void setElement(int element) {
        this.m_20088_().m_135381_(DATA_ELEMENT, element);
    }

    public void setElement(Element element) {
        this.m_20088_().m_135381_(DATA_ELEMENT, element.toInt());
    }

    public Slash(EntityType<Slash> type, Level level, @Nullable Entity owner) {
        super(type, level);

        this.m_5602_(owner);

    }

    /**
     * Maps element index to an RGB colour: 1 gives 0xfa4207, and 0 or any index outside 1 to 4
     * gives white.
     */
    public int m_19876_(){
        return switch (getElement()) {
            case 0 -> 0xffffff;
            case 1 -> 0xfa4207;
            case 2 -> 0x0ba6bd;
            case 3 -> 0x050200;
            case 4 -> 0x90f7fc;
            default -> 0xffffff;
        };
    }

    /**
     * A null owner leaves the stored UUID and cache untouched.
     */
    public void m_5602_(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID(owner.m_20148_());
            cachedOwner = owner;
        }
    }

    /**
     * Registers both synced keys with defaults, the DEFAULT element and no owner, before any get
     * or set can use them.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ELEMENT, Element.DEFAULT.toInt());
        this.m_20088_().m_135372_(DATA_OWNER_UUID, Optional.empty());
    }

    @Nullable
    public Entity m_37282_() {
        // Uses the cache while that entity is not removed; otherwise only a server level can look
        // the UUID up, so clients get null.
        if (cachedOwner != null && !cachedOwner.m_213877_()) {
            return cachedOwner;
        } else if (this.ownerUUID() != null && this.f_19853_ instanceof ServerLevel) {
            // The lookup can return null, which is cached and retried next call.
            cachedOwner = ((ServerLevel) this.f_19853_).m_8791_(this.ownerUUID());
            return cachedOwner;
        } else {
            return null;
        }
    }

    /**
     * Ensures the shoot game event fires once per instance; not persisted.
     */
    boolean hasBeenShot = false;

    public void m_8119_() {
        m_37282_();
        if (!hasBeenShot) {
            this.m_146852_(GameEvent.f_157778_, this.m_37282_());
            hasBeenShot = true;
        }

        // Requires the owner to be a LivingEntity; a non-living owner fails this cast.
        LivingEntity owner = (LivingEntity) m_37282_();

        currentTick++;
        if (owner != null) {
            // Pitch is copied negated, yaw taken from the owner's head.
            m_146926_(-owner.m_146909_());
            m_146922_(owner.m_6080_());
            // Fire only: 15 flame particles per tick, each offset by a random 0 to 1 in x and z.
            for (int i = 0; i < 15; i++) {
                if (getElement() == Element.FIRE.toInt())
                    f_19853_.m_7106_(ParticleTypes.f_123744_, m_20185_() + this.f_19796_.m_188500_(), m_20186_(), m_20189_() + this.f_19796_.m_188500_(), 0, 0.05, 0);
            }
            if (!(owner.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof SpinjitzuWeapon))
                this.m_146870_();
        }

        // With currentTick incremented first, removal happens on tick 200, so lifetime is at most
        // 200 ticks.
        if (!m_213877_())
            if (currentTick % 200 == 0) this.m_146870_();


        HitResult hitResult = ProjectileUtil.m_37294_(this, (entity) -> {
            return this.m_5603_(entity);
        });

        // A true result from the Forge impact event cancels the hit.
        if (hitResult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitResult))
            this.m_6532_(hitResult);


        this.m_6075_();
        this.f_19789_ = 0.0F;
        m_20101_();
        // Velocity is added unchanged each tick, so speed stays constant unless velocity is set
        // again.
        Vec3 motion = m_20184_();
        double newX = m_20185_() + motion.f_82479_;
        double newY = m_20186_() + motion.f_82480_;
        double newZ = m_20189_() + motion.f_82481_;
        m_6034_(newX, newY, newZ);
    }

    /**
     * Needs a resolved owner, otherwise m_37282_() returns null and this throws; unlike the tick,
     * pitch is not negated here.
     */
    public void setupRotations() {
        this.m_146926_(m_37282_().m_146909_());
        this.m_146922_(m_37282_().m_6080_());
    }

    private static final EntityDataAccessor<Integer> DATA_ELEMENT = SynchedEntityData.m_135353_(Slash.class, EntityDataSerializers.f_135028_);

    /**
     * Spawns a bolt at the target's position with its damage set to 2.
     */
    public void summonLightning(LivingEntity entity) {

        LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, entity.f_19853_);
        lightningBolt.m_146884_(entity.m_20182_());
        lightningBolt.setDamage(2);
        entity.f_19853_.m_7967_(lightningBolt);
    }

    public int getElement() {
        return this.m_20088_().m_135370_(DATA_ELEMENT);
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    /**
     * Scales the hit damage and the slowness amplifier; it is not synced data, reaching clients
     * only through spawn data.
     */
    float strength = 0;

    protected void m_5790_(EntityHitResult hitResult) {
        if (hitResult.m_82443_() instanceof LivingEntity entity)
            if (!this.m_150171_(entity)) {

                // Element effects before the main damage, e.g. element 2 with strength 1.4 gives
                // slowness amplifier round(2.8) = 3 for 100 ticks; index 0 takes the default
                // branch.
                switch (getElement()) {
                    case 1 -> entity.m_20254_(5);
                    case 2 -> entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, Math.round(this.strength * 2), false, false));
                    case 3 -> entity.m_6469_(DamageSource.f_19318_, 3);
                    case 4 -> summonLightning(entity);
                    default -> System.out.println("Unknown value ignored");
                }
                // Main damage is strength plus 2 plus the element bonus term.
                entity.m_6469_(DamageSource.f_19318_, this.strength + 2 + (!Element.DEFAULT.equals(getElement()) ? 1 : 0));
            }
    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        // Any block hit removes the slash.
        this.m_146870_();
    }


    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Each key is applied only when present; strength and tick count are not restored.
        if (tag.m_128403_("Owner")) {
            this.ownerUUID(tag.m_128342_("Owner"));
        }
        if (tag.m_128441_("Element")) {
            this.setElement(tag.m_128451_("Element"));
        }
    }

    public Iterable<ItemStack> m_6168_() {
        // Reports four empty armor slots; the matching setter ignores its input.
        return NonNullList.m_122780_(4, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    public Packet<?> m_5654_() {
        // Using the Forge spawn packet is what makes writeSpawnData and readSpawnData run.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.ownerUUID() != null) {
            tag.m_128362_("Owner", this.ownerUUID());
        }
        // Only indices recognised by Elements are saved, so an unknown index reloads as the
        // default.
        if (Elements.contains(getElement())) {
            tag.m_128405_("Element", this.getElement());
        }
    }

    public boolean m_142038_() {
        return true;
    }

    /**
     * Called by the server when constructing the spawn packet.
     * Data should be added to the provided stream.
     *
     * @param buffer The packet data stream
     */
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // Write order, float then int, must match the reads in readSpawnData.
        buffer.writeFloat(this.strength);
        buffer.writeInt(this.getElement());
    }

    /**
     * Called by the client when it receives a Entity spawn packet.
     * Data should be read out of the stream in the same way as it was written.
     *
     * @param additionalData The packet data stream
     */
    public void readSpawnData(FriendlyByteBuf additionalData) {
        this.strength = additionalData.readFloat();
        this.setElement(additionalData.readInt());
    }
}
