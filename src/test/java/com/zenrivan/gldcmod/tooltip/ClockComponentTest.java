/*
 * Runs text commands on a GLDCModExample, then checks the held item's hover lines and the clock
 * image its tooltip gives. image() calls game.stack() afresh on every call instead of keeping one
 * stack.
 */
package com.zenrivan.gldcmod.tooltip;

import static org.junit.jupiter.api.Assertions.*;

import com.zenrivan.gldcmod.example.GLDCModExample;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.Test;

class ClockComponentTest {
    /**
     * JUnit 5 makes a new test instance for each method by default, so each test starts from a
     * fresh GLDCModExample.
     */
    final GLDCModExample game = new GLDCModExample();

    private ClockComponent image() {
        ItemStack stack = game.stack();
        // orElse(null) turns an absent image into null for assertNull; the cast throws
        // ClassCastException if the image has another type.
        return (ClockComponent) stack.m_41720_().m_142422_(stack).orElse(null);
    }

    @Test
    void hoverLinesAndClockOnlyForTimedAbilities() {
        game.run("give:sword_of_fire");
        List<Component> lines = new ArrayList<>();
        game.stack().m_41720_().m_7373_(game.stack(), game.level, lines, TooltipFlag.Default.NORMAL);
        assertEquals(2, lines.size());
        assertEquals("Burst", lines.get(0).getString());
        assertEquals(ChatFormatting.GOLD, ((MutableComponent) lines.get(0)).color);
        assertEquals(ChatFormatting.WHITE, ((MutableComponent) lines.get(1)).color);
        // Duration is counted in quarters: 2.5 gives round(10.0) = 10 and 10 % 4 = 2, so from(2)
        // is compared; any whole duration gives 0.
        assertEquals(ClockComponent.ClockTexture.NORTH, ClockComponent.ClockTextures.from((int) (Math.round(image().duration * 4) % 4L)));
        game.run("give:shurikens_of_ice");
        game.stack().m_41783_().m_128405_("level", 3);
        game.stack().m_41783_().m_128405_("CurrentSelected", 2);
        assertEquals(ClockComponent.ClockTexture.EAST, ClockComponent.ClockTextures.from((int) (Math.round(image().duration * 4) % 4L)));
        game.stack().m_41783_().m_128405_("CurrentSelected", 1);
        game.stack().m_41783_().m_128405_("level", 2);
        game.run("give:blade_of_fifa");
        game.run("hit:20");
        assertNull(image());
    }
}
