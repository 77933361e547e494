// Stand-in for Minecraft 1.19.2 / Forge 43: only the members this mod calls.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    public boolean m_26885_(@Nullable LivingEntity source, LivingEntity target) { return target != source && !target.m_213877_(); }
}
