/*
 * Keeps a beam attached to its owner and damages what the owner looks at. Each m_8119_ call places
 * the beam one EntityUtil.getDistanceVector step from the owner. When the owner is a Player, every
 * tenth call damages the entity found by a 160-range view ray, and onHitEntity adds the element
 * effect. The owner UUID and the element code sit in synched entity data, while strength and
 * currentTick are plain fields. Strength reaches the client only through writeSpawnData and
 * readSpawnData. m_146870_ is called when the owner's main hand holds no SpinjitzuWeapon, and on
 * every 200th call.
 */
package com.zenrivan.gldcmod.entity;

import com.zenrivan.gldcmod.items.data.elemental.Element;
import com.zenrivan.gldcmod.items.data.elemental.Elements;
import com.zenrivan.gldcmod.items.spinjitzu.SpinjitzuWeapon;
import com.zenrivan.gldcmod.util.EntityUtil;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

public class Beam extends Entity implements IEntityAdditionalSpawnData {
    /**
     * Holds the resolved owner so getOwner does not search the level on every call.
     * ownerUUID(UUID) does not clear it, so it can outlive a later UUID change.
     */
    Entity cachedOwner = null;
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData
            .m_135353_(Burst.class, EntityDataSerializers.f_135041_);

    /**
     * Gives null rather than an empty Optional when no owner is set, so ownedBy and m_7380_ deal
     * with null.
     */
    public UUID ownerUUID() {
        return f_19804_.m_135370_(DATA_OWNER_UUID).orElse(null);
    }

    /**
     * A null argument stores Optional.empty(), which ownerUUID() reads back as null.
     */
    public void ownerUUID(UUID val) {
        f_19804_.m_135381_(DATA_OWNER_UUID, Optional.ofNullable(val));
    }

    /**
     * Counts m_8119_ calls since construction and drives the 10-call damage rhythm and the
     * 200-call limit. m_7380_ does not write it.
     */
    int currentTick = 0;
    /**
     * Stays 0 unless setStrength or readSpawnData sets it. It sizes the ray hit, the onHitEntity
     * hit and the code 2 effect level.
     */
    float strength = 0.f;
    private static final EntityDataAccessor<Integer> DATA_ELEMENT = SynchedEntityData
            .m_135353_(Burst.class, EntityDataSerializers.f_135028_);

    /**
     * Stores any int unchecked. Codes other than 1 to 4 fall to the default branches of
     * onHitEntity and m_19876_.
     */
    public void setElement(int element) {
        m_20088_().m_135381_(DATA_ELEMENT,element);
    }

    public void setElement(Element element){
        m_20088_().m_135381_(DATA_ELEMENT,element.toInt());
    }

    /**
     * Registers both synched values with defaults, so getElement gives Element.DEFAULT.toInt() and
     * ownerUUID() gives null until they are set.
     */
    @Override

    protected void m_8097_() {
        m_20088_().m_135372_(DATA_ELEMENT, Element.DEFAULT.toInt());
        m_20088_().m_135372_(DATA_OWNER_UUID, Optional.empty());
    }

    public int getElement(){

        return m_20088_().m_135370_(DATA_ELEMENT);

    }

    public Beam(EntityType<Beam> type, Level level, @Nullable Entity owner) {
        super(type, level);
        this.setOwner(owner);

    }

    @Nullable
    public Entity getOwner() {
        // Reuses the cache only while m_213877_ is false for it. Otherwise the lookup result, null
        // included, replaces the cache. Outside a ServerLevel the method gives null even when a
        // UUID is set.
        if (this.cachedOwner != null && !this.cachedOwner.m_213877_())
            return this.cachedOwner;
        else if (this.ownerUUID() != null && this.f_19853_ instanceof ServerLevel) {
            this.cachedOwner = ((ServerLevel) this.f_19853_).m_8791_(this.ownerUUID());
            return this.cachedOwner;
        }

        return null;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    /**
     * With no owner set, this calls equals(null), which is false, so every entity counts as not
     * owned.
     */
    public boolean ownedBy(Entity entity) {
        return entity.m_20148_().equals(this.ownerUUID());
    }

    /**
     * Spawns the bolt at the target's position, in the target's level, with damage 2.
     */
    public void summonLightning(LivingEntity entity) {

        LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, entity.f_19853_);
        lightningBolt.m_146884_(entity.m_20182_());
        lightningBolt.setDamage(2.f);
        entity.f_19853_.m_7967_(lightningBolt);

    }

    /**
     * Affects only non-owner LivingEntity targets. Each of codes 1 to 4 adds one side effect, for
     * example code 2 with strength 1.5 gives a 100-tick effect at level round(3.0) = 3. Every
     * non-owner target then takes strength + 2 + 0 or 1.
     */
    protected void onHitEntity(EntityHitResult hitResult) {

        if((hitResult.m_82443_()) instanceof LivingEntity entity){
            if(!this.ownedBy(entity))
        {switch (this.getElement()) {
            case 1:
                entity.m_20254_(5);
                break;
            case 2:
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, Math.round(this.strength*2.f), false, false));
                break;
            case 3:
                entity.m_6469_(DamageSource.f_19318_,3.f);
                break;
            case 4:
                this.summonLightning(entity);
                break;
            default:
                // Other codes skip the side effect but still take the final hit below.
                System.out.println("Unknown value ignored");
        }
        entity.m_6469_(DamageSource.f_19318_, this.strength+2+(Element.DEFAULT.equals(this.getElement())?0:1));}}
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity owner = (LivingEntity) this.getOwner();
        // Increments before the checks, so the first call sees 1 and damage first lands on call
        // 10.
        currentTick++;
            EntityHitResult hitResult = null;
            if (owner != null) {
                // Computes the target position before the hit check but applies it only after.
                Vec3 baseDistance = owner.m_20182_().m_82549_(EntityUtil.getDistanceVector(owner, 1.0));

                // Non-player owners never get a hit result, so their beam moves but deals no
                // damage here.
                if(owner instanceof Player player)
                {hitResult = EntityUtil.getPlayerPOVHitResult(player, 160.0);}

                // Every tenth call, a found entity takes strength damage here and then the
                // onHitEntity hit. For example, strength 4 on a non-owner living target gives 4,
                // then 6 or 7.
                if(currentTick%10==0&&hitResult!=null)
                {hitResult.m_82443_().m_6469_(DamageSource.f_19318_, this.strength);
                    this.onHitEntity(hitResult);}


                this.m_6034_(baseDistance.m_7096_(), baseDistance.m_7098_(), baseDistance.m_7094_());
                // Negates the value from m_146909_ before passing it on, while m_6080_ passes
                // straight through.
                this.m_146926_(-owner.m_146909_());
                this.m_146922_(owner.m_6080_());


                // Runs fifteen times per call but emits only for FIRE. Each axis gets one
                // m_188500_ value added, and the velocity is (0, 0, 0.05).
                for (int i = 0; i < 15; i++) {
                    if(this.getElement()==Element.FIRE.toInt()){
                        this.f_19853_.m_7106_(ParticleTypes.f_123744_,
                                this.m_20185_()+f_19796_.m_188500_(),
                                this.m_20186_()+f_19796_.m_188500_(),
                                this.m_20189_()+f_19796_.m_188500_(),
                                0.d,0.d,0.05d);}
                }

                // Checks on every call, not only on damage calls.
                if (!(owner.m_21120_(InteractionHand.MAIN_HAND)
                        .m_41720_() instanceof SpinjitzuWeapon)) {
                    this.m_146870_();
                }
            }
            // Runs with or without an owner, so an ownerless beam still reaches m_146870_ on calls
            // 200, 400 and so on.
            if (!this.m_213877_())
                if (currentTick % 200 == 0) {
                    this.m_146870_();
                }

    }

    /**
     * Restores only the owner and element. Strength and currentTick keep their initial values of
     * 0.
     */
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner"))
            this.ownerUUID(tag.m_128342_("Owner"));
        // Without an Element key, the default from m_8097_ stays.
        if(tag.m_128441_("Element"))
        this.setElement(tag.m_128451_("Element"));
    }

    /**
     * Always returns four ItemStack.f_41583_ entries, and m_8061_ discards whatever it is given.
     */
    public Iterable<ItemStack> m_6168_() {
        return NonNullList.m_122780_(4, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    /**
     * The Forge spawning packet is what makes writeSpawnData and readSpawnData run.
     */
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Writes the element only when Elements.contains accepts it. Otherwise m_7378_ later keeps the
     * default.
     */
    public void m_7380_(CompoundTag tag) {
        if (this.ownerUUID() != null)
            tag.m_128362_("Owner", this.ownerUUID());
        if(Elements.contains(this.getElement()))
        tag.m_128405_("Element", this.getElement());
    }

    /**
     * A null owner leaves the UUID and cache unchanged instead of clearing them.
     */
    public void setOwner(@Nullable Entity owner) {
        if (owner != null) {
            this.ownerUUID(owner.m_20148_());
            this.cachedOwner = owner;
        }
    }

    public boolean m_142038_() {
        return true;
    }

    /**
     * Codes 1 to 4 map to fixed values, and any other code gets 0xFFFFFF.
     */
    public int m_19876_() {
        int i;
        switch (this.getElement()) {
            case 1:
                i = 0xFA4007;
                break;
            case 2:
                i = 0x0BA6BD;
                break;
            case 3:
                i = 0x050200;
                break;
            case 4:
                i = 0x90F7FC;
                break;
            default:
                i = 0xFFFFFF;
        }
        return i;
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // Writes the optional owner UUID, then the strength float, then the element int, which
        // readSpawnData must read in that order.
        buffer.m_236835_(Optional.ofNullable(this.ownerUUID()), FriendlyByteBuf::m_130077_);
        buffer.writeFloat(this.strength);
        buffer.writeInt(this.getElement());
    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        // An absent owner UUID becomes null through orElse.
        this.ownerUUID(additionalData.m_236860_(FriendlyByteBuf::m_130259_).orElse(null));
        this.strength = additionalData.readFloat();
        this.setElement(additionalData.readInt());
    }
}
