/*
 * Spawns an element-tagged projectile from the held weapon when a player uses this ability, and an
 * element-tagged slash beside a target when it is used on an entity. The element fixes the damage
 * at construction, and save writes the element as an int that the int constructor reads back
 * through Elements.from.
 */
package com.zenrivan.gldcmod.items.data.elemental;

import com.zenrivan.gldcmod.GLDCModRegistries;
import com.zenrivan.gldcmod.entity.Slash;
import com.zenrivan.gldcmod.items.data.Ability;
import com.zenrivan.gldcmod.items.spinjitzu.ShurikensOfIce;
import com.zenrivan.gldcmod.items.spinjitzu.SpinjitzuWeapon;
import com.zenrivan.gldcmod.util.EntityUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LaunchAbility extends Ability{
    /**
     * Tagged onto every spawned projectile and slash; changing it through setElement leaves damage
     * at the value chosen by the constructor.
     */
    Element element;

	public LaunchAbility(Element element) {
		super("Launch", 5, ChatFormatting.GOLD, 
				"Launches the item into the air, doing damage to people in the direction of the item.", 
				ChatFormatting.WHITE, true, 0.25f);
		this.element = element;
		
		int i; 
		// Damage per element: EARTH 6, LIGHTNING 5, ICE and FIRE 3, any other 2.
		switch(this.element) {
			case ICE: i = 3; break;
			case LIGHTNING: i = 5; break;
			case EARTH: i = 6; break;
			case FIRE: i = 3; break;		
			default: i = 2; break;
		}
		
		this.damage = i;
	}
	
	/**
	 * Same as the Element constructor, for an element stored as an int, such as the value save
	 * writes.
	 */
	public LaunchAbility(int element) {
		super("Launch", 5, ChatFormatting.GOLD, 
				"Launches the item into the air, doing damage to people in the direction of the item.", 
				ChatFormatting.WHITE, true, 0.25f);
		this.element = Elements.from(element);
		
		int i; 
		switch(this.element) {
			case ICE: i = 3; break;
			case LIGHTNING: i = 5; break;
			case EARTH: i = 6; break;
			case FIRE: i = 3; break;		
			default: i = 2; break;
		}
		
		this.damage = i;
	}

	@Override
	public InteractionResultHolder<ItemStack> onUsedPlayer(Level level, Player pPlayer, InteractionHand pUsedHand) {
		// Takes the first stack if its item is a SpinjitzuWeapon, otherwise the second; one of
		// them must hold one or the cast below throws.
		ItemStack stack = pPlayer.m_21205_().m_41720_() instanceof SpinjitzuWeapon ? pPlayer.m_21205_() : pPlayer.m_21206_();
		SpinjitzuWeapon item = (SpinjitzuWeapon) stack.m_41720_();
		EntityType<com.zenrivan.gldcmod.entity.Throwable> type = GLDCModRegistries.GLDCModEntityRegistry.THROWABLE.get();
		com.zenrivan.gldcmod.entity.Throwable throwable = new com.zenrivan.gldcmod.entity.Throwable(type, level, pPlayer);
		throwable.m_5602_(pPlayer);
		
		// Spawns only while the player's using flag is clear and the m_5776_ check is false; the
		// flag is then set, so repeated use does nothing while it stays set.
		if(!getUsing(pPlayer) && !level.m_5776_())  {
			// Strength is the weapon's bonus over its default, e.g. modifier 7 minus default 4
			// gives 3.
			throwable.setStrength(item.getDamageModifier(stack) - item.getDefaultAttackDamage());
			Vec3 distance = EntityUtil.getDistanceVector(pPlayer, 0);
			// Starts at the player's position offset by the distance vector, raised a further 1.2
			// on the vertical axis.
			throwable.m_6034_(pPlayer.m_20185_() + distance.f_82479_, pPlayer.m_20186_() + distance.f_82480_ + 1.2, pPlayer.m_20189_() + distance.f_82481_);
			throwable.m_20256_(distance.m_82542_(0.3d, 0.3d, 0.3d));
			throwable.setupRotations();
			throwable.setElement(element);
			System.out.println(stack.m_41720_().getClass().equals(ShurikensOfIce.class));
			// Exact class match, so a subclass of ShurikensOfIce gets the snowball texture.
			throwable.setItemId(stack.m_41720_().getClass().equals(ShurikensOfIce.class) ? "gldcmod:textures/item/shuriken_of_ice.png" : "minecraft:textures/item/snowball.png" );
			pPlayer.m_36246_(Stats.f_12982_.m_12902_(item));
			level.m_7967_(throwable);
			
			setUsing(true, pPlayer);
		}
		return InteractionResultHolder.m_19090_(pPlayer.m_21120_(pUsedHand));
	}

	@Override
	public void onUsedEntity(Level level, LivingEntity target, Vec3 hitLocation, float originalDamage) {
		EntityType<Slash> type = GLDCModRegistries.GLDCModEntityRegistry.SLASH.get();
		Slash slash = new Slash(type, level, target);
		slash.m_5602_(target);
		// Fixed at 4, independent of the element's damage and of originalDamage.
		slash.setStrength(4);
		
		Vec3 distance = EntityUtil.getDistanceVector(target, 0);
		
		slash.setElement(element);
		slash.m_6034_(target.m_20185_() + distance.f_82479_, target.m_20186_() + distance.f_82480_, target.m_20189_() + distance.f_82481_);
		slash.setupRotations();
		target.f_19853_.m_7967_(slash);
	}
	
	public void setElement(Element element) {
		this.element = element;
	}
	
	public void setElement(int element) {
		this.element = Elements.from(element);
	}
	
	@Override
    public CompoundTag save(CompoundTag pCompound) {
        CompoundTag superTag = super.save(pCompound);
        // Stored under "Element" on the tag returned by super.save.
        superTag.m_128405_("Element", element.toInt());
        return superTag;
    }
}
