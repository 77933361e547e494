// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public float f_19789_;
    public int f_19797_;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private int remainingFireTicks;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.m_8097_();
    }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<?> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public void m_8119_() { m_6075_(); }
    public void m_6075_() { f_19797_++; }
    protected void m_20101_() {}
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    /**
     * Minecraft's Entity returns 0 here; only living entities report a head rotation.
     */
    public float m_6080_() { return yRot; }
    /**
     * Always 0.85 of the height; Minecraft's standing players use 1.62, not 1.53.
     */
    public Vec3 m_146892_() { return position.m_82520_(0.0D, type.height * 0.85F, 0.0D); }
    public float m_6143_() { return 0.0F; }
    public Entity m_20201_() { return this; }
    public boolean canRiderInteract() { return false; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Overwrites the timer; Minecraft applies fire protection and only raises it.
     */
    public void m_20254_(int seconds) { remainingFireTicks = seconds * 20; }
    public int m_20094_() { return remainingFireTicks; }
    public void m_146852_(GameEvent event, Entity entity) {}
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Writes only subclass data; Minecraft also saves position, motion, rotation, UUID and more.
     */
    public CompoundTag m_20240_(CompoundTag tag) { m_7380_(tag); return tag; }
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }

    public AABB m_20191_() {
        double half = type.width / 2.0D;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
    }
}
