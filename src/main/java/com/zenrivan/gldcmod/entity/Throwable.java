/*
 * Projectile entity that follows its owner's aim while the owner holds a SpinjitzuWeapon, and
 * applies an element effect plus base damage to the first living non-owner it hits. Owner UUID,
 * element code and item texture id live in synced entity data. Strength is a plain field that
 * reaches clients only once, through spawn data. Each tick it resolves the owner through a cache,
 * spawns fire particles, and discards itself on a lost weapon or at tick 200. It then tests for
 * hits and moves by its velocity. Owner, element and item id survive saving, but strength, the
 * tick count and the shot flag restart after loading.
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

// 0-Nulo, 1-Fogo, 2-Agua, 3-Terra, 4-Fulgur
public class Throwable extends Projectile implements IEntityAdditionalSpawnData {
    /**
     * Cached owner; m_37282_ refreshes it from the UUID on a server level when it is null or
     * removed.
     */
    Entity cachedOwner = null;
    /**
     * Synced owner UUID, empty when no owner was set, which ownerUUID() turns into null.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID = SynchedEntityData
            .m_135353_(Throwable.class, EntityDataSerializers.f_135041_);

    public UUID ownerUUID() {

        return this.f_19804_.m_135370_(Throwable.DATA_OWNER_UUID).orElse(null);
    }

    public void ownerUUID(UUID val) {
        this.f_19804_.m_135381_(Throwable.DATA_OWNER_UUID, Optional.ofNullable(val));
    }

    public void setElement(int element) {
        // No range check: any int is stored, and codes outside 1 to 4 fall to the default branches
        // of the color and hit switches.
        this.m_20088_().m_135381_(DATA_ELEMENT, element);
    }

    public void setElement(Element element) {
        this.m_20088_().m_135381_(DATA_ELEMENT, element.toInt());
    }

    public void setItemId(String id) {
        this.m_20088_().m_135381_(DATA_ITEM_ID, id);
    }

    /**
     * The super constructor has already defined the synced data, so m_5602_ can write the owner
     * UUID here; a null owner leaves it empty.
     */
    public Throwable(EntityType<Throwable> type, Level level, @Nullable Entity owner) {
        super(type, level);
        this.m_5602_(owner);
    }

    /**
     * One fixed color per element code 1 to 4, with 0xFFFFFF for every other code.
     */
    public int m_19876_() {
        int color;
        switch (this.getElement()) {
            case 1:
                color = 0xFA4007;
                break;
            case 2:
                color = 0x0BA6BD;
                break;
            case 3:
                color = 0x050200;
                break;
            case 4:
                color = 0x90F7FC;
                break;
            default:
                color = 0xFFFFFF;
        }
        return color;
    }

    public void m_5602_(@Nullable Entity owner) {

        if (owner != null) {
            this.ownerUUID(owner.m_20148_());
            this.cachedOwner = owner;
        }

    }

    /**
     * Starting values are the Element.DEFAULT code, no owner, and a snowball texture path as item
     * id, so the item id starts non-null and is always written by m_7380_.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_ELEMENT, Element.DEFAULT.toInt());
        this.m_20088_().m_135372_(DATA_OWNER_UUID, Optional.empty());
        this.m_20088_().m_135372_(DATA_ITEM_ID, "minecraft:textures/item/snowball.png");

    }

    /**
     * Counts ticks for the 200-tick lifetime check.
     */
    int currentTick = 0;

    /**
     * Set after the first tick's game event, so the event fires once per entity instance.
     */
    boolean hasBeenShot;

    /**
     * Scales hit damage and the water slowness amplifier.
     */
    float strength = 0;

    public void setStrength(float strength) {
        this.strength = strength;
    }

    @Nullable
    public Entity m_37282_() {
        // On the client a missing or removed cache yields null, because the UUID lookup runs only
        // on a ServerLevel; the server lookup returns null too when no loaded entity has that
        // UUID.
        if (cachedOwner != null && !cachedOwner.m_213877_()) {
            return cachedOwner;
        } else if (ownerUUID() != null && this.f_19853_ instanceof ServerLevel) {
            cachedOwner = ((ServerLevel) this.f_19853_).m_8791_(ownerUUID());
            return cachedOwner;
        } else {
            return null;
        }
    }

    @Override
    public void m_8119_() {
        // Refreshes the owner cache before the calls below reuse it.
        m_37282_();

        if (!this.hasBeenShot) {
            this.m_146852_(GameEvent.f_157778_, this.m_37282_());
            this.hasBeenShot = true;
        }

        // The owner must be a LivingEntity or unresolved, since this cast is unchecked.
        LivingEntity owner = (LivingEntity) m_37282_();

        this.currentTick += 1;

        if (owner != null) {
            // Copies the owner's pitch with its sign flipped, plus its head yaw, each tick so the
            // projectile stays turned with the owner.
            this.m_146926_(-owner.m_146909_());
            this.m_146922_(owner.m_6080_());

            // Fifteen particles per tick for element 1 only, each offset by a random 0 to 1 in x
            // and z and drifting up at 0.05.
            for (int i = 0; i < 15; ++i) {
                if (this.getElement() == Element.FIRE.toInt()) {
                    this.f_19853_.m_7106_(ParticleTypes.f_123744_,
                            this.m_20185_() + this.f_19796_.m_188500_(),
                            this.m_20186_(), this.m_20189_() + this.f_19796_.m_188500_(), 0.0D, 0.05D, 0.0D);
                }
            }

            // Only lives while the owner still holds a spinjitzu weapon
            if (!(owner.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof SpinjitzuWeapon)) {
                this.m_146870_();
            }
        }

        if (!this.m_213877_()) {

            // A projectile alive since spawn is removed on its 200th tick even while the weapon is
            // still held.
            if (this.currentTick % 200 == 0) {
                this.m_146870_();
            }

        }

        // The hit test uses m_5603_ as the entity filter and runs before this tick's move; a Forge
        // handler returning true cancels the impact.
        HitResult hitresult = ProjectileUtil.m_37294_(this,
                (target) -> this.m_5603_(target));
        if (hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
            this.m_6532_(hitresult);
        }
        this.m_6075_();
        this.f_19789_ = 0.0F;
        this.m_20101_();

        Vec3 motion = this.m_20184_();

        // Velocity is added unchanged, so this method applies no drag or gravity; motion (0.5, 0,
        // 0) moves 0.5 blocks in x per tick.
        double x = this.m_20185_() + motion.f_82479_;
        double y = this.m_20186_() + motion.f_82480_;
        double z = this.m_20189_() + motion.f_82481_;

        this.m_6034_(x, y, z);

    }

    /**
     * Unlike the tick, pitch is copied without flipping; the owner must resolve, since a null
     * owner is dereferenced.
     */
    public void setupRotations() {
        this.m_146926_(this.m_37282_().m_146909_());
        this.m_146922_(this.m_37282_().m_6080_());
    }

    /**
     * Spawns a bolt at the victim's position in the victim's level, with its damage set to 2.
     */
    public void summonLightning(LivingEntity victim) {
        LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, victim.f_19853_);
        lightningBolt.m_146884_(victim.m_20182_());
        lightningBolt.setDamage(2);
        victim.f_19853_.m_7967_(lightningBolt);

    }

    private static final EntityDataAccessor<String> DATA_ITEM_ID = SynchedEntityData
            .m_135353_(Throwable.class, EntityDataSerializers.f_135030_);

    public String getItemId() {
        return this.m_20088_().m_135370_(DATA_ITEM_ID);
    }

    private static final EntityDataAccessor<Integer> DATA_ELEMENT = SynchedEntityData
            .m_135353_(Throwable.class, EntityDataSerializers.f_135028_);

    public int getElement() {
        return this.m_20088_().m_135370_(DATA_ELEMENT);
    }

    protected void m_5790_(EntityHitResult hitResult) {

        // The owner is skipped through m_150171_; any other living entity gets the element effect
        // and then the base damage.
        if (hitResult.m_82443_() instanceof LivingEntity victim && !m_150171_(victim)) {
            switch (this.getElement()) {
                case 1:

                    victim.m_20254_(5);
                    break;

                case 2:

                    // Slowness lasts 100 ticks with no particles, at amplifier round(strength *
                    // 2): strength 1.5 gives 3, strength 0 gives 0.
                    victim.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, Math.round(strength * 2), false,
                            false));
                    break;

                case 3:
                    // Earth adds a separate 3-point hit before the base damage.
                    victim.m_6469_(DamageSource.f_19318_, 3.0F);
                    break;

                case 4:
                    summonLightning(victim);
                    break;

                default:
                    System.out.println("Unknown value ignored");
                    break;
            }

            // Base damage starts at strength + 2, so strength 1.5 gives 3.5 before the element
            // check adds 0 or 1.
            victim.m_6469_(DamageSource.f_19318_, strength + 2.0F + (Element.DEFAULT.equals(this.getElement()) ? 0 : 1));
        }

    }

    @Override
    protected void m_8060_(BlockHitResult blockHitResult) {
        // Any block hit removes the projectile without an element effect.
        m_146870_();
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Missing keys keep the defaults from m_8097_; strength is not read, so it stays 0 after
        // loading.
        if (nbt.m_128403_("Owner")) {
            this.ownerUUID(nbt.m_128342_("Owner"));
        }

        if (nbt.m_128441_("Element")) {
            this.setElement(nbt.m_128451_("Element"));
        }

        if (nbt.m_128441_("Item")) {
            this.setItemId(nbt.m_128461_("Item"));
        }

    }

    public Iterable<ItemStack> m_6168_() {
        // Reports four empty stacks, and the setter below drops whatever it receives.
        return NonNullList.m_122780_(4, ItemStack.f_41583_);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    public Packet<?> m_5654_() {
        // Forge's spawn packet includes writeSpawnData, so clients receive strength and element on
        // spawn.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);

        if (this.ownerUUID() != null) {
            nbt.m_128362_("Owner", this.ownerUUID());
        }
        // Codes rejected by Elements.contains are left out, so reloading falls back to the default
        // element.
        if (Elements.contains(this.getElement())) {
            nbt.m_128405_("Element", this.getElement());
        }

        if (this.getItemId() != null) {
            nbt.m_128359_("Item", this.getItemId());
        }
    }

    public boolean m_142038_() {
        return true;
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        // Field order must match readSpawnData: the strength float, then the element int.
        buffer.writeFloat(strength);
        buffer.writeInt(this.getElement());

    }

    @Override
    public void readSpawnData(FriendlyByteBuf additionalData) {
        // Reads in the order writeSpawnData wrote; strength has no other path to the client.
        strength = additionalData.readFloat();
        this.setElement(additionalData.readInt());

    }

}
