// Minecraft 1.19.2 / Forge 43 stand-in, only what this mod calls.
package net.minecraft.client.gui.screens.inventory.tooltip;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.ItemRenderer;

public interface ClientTooltipComponent {
    int m_142103_();

    int m_142069_(Font font);

    default void m_183452_(Font font, int mouseX, int mouseY, PoseStack poseStack, ItemRenderer itemRenderer, int blitOffset) {}
}
