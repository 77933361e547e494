/*
 * Draws a 10x10 clock icon in item tooltips. It picks one of four frames, laid out as a 2x2 grid
 * of 10-pixel cells in one texture, from the stored duration. The class is both the tooltip data
 * and its own client renderer. registerFactory hooks it into the mod event bus so the identity
 * factory gets registered.
 */
package com.zenrivan.gldcmod.tooltip;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ClockComponent implements TooltipComponent, ClientTooltipComponent {

    ResourceLocation TEXTURE_LOCATION = new ResourceLocation("gldcmod", "tooltips/clock.png");

    /**
     * Only its quarter steps matter for drawing; it selects the frame.
     */
    double duration = 0d;

    public ClockComponent(double duration){

        this.duration = duration;

    }

    @Override
    public int m_142103_() {
        // Height and width both match the 10-pixel icon.
        return 10;
    }

    @Override
    public int m_142069_(Font pFont) {
        return 10;
    }

    @Override
    public void m_183452_(Font pFont, int pMouseX, int pMouseY, PoseStack pPoseStack, ItemRenderer pItemRenderer, int pBlitOffset) {

        // The frame index is round(duration*4) mod 4; e.g. 1.25 gives round(5.0)=5, 5%4=1, EAST. A
        // negative duration yields a negative remainder that matches no frame and falls back to
        // NORTH. The icon is drawn 2 pixels above the given y.
        blit(pPoseStack, pMouseX, pMouseY - 2,     0, ClockTextures.from((int) (Math.round(duration * 4) % 4L)));

    }

    private void blit(PoseStack pPoseStack, int pX, int pY,  int pBlitOffset, ClockTexture pTexture) {
        // Resets the shader color to opaque white so an earlier tint does not colour the icon.
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, TEXTURE_LOCATION);
        // The frame's x and y are used as the texture offsets and w and h as the drawn size.
        GuiComponent.m_93143_(pPoseStack, pX, pY, pBlitOffset, pTexture.x, pTexture.y, pTexture.w, pTexture.h, 10, 10);
    }


    @OnlyIn(Dist.CLIENT)
    enum ClockTexture {

        NORTH(0, 0,  0, 10, 10),
        EAST(1, 10, 0, 10, 10),
        SOUTH(2, 0,  10, 10, 10),
        WEST(3, 10, 10, 10, 10);

        int type;

        public final int x;
        public final int y;
        public final int w;
        public final int h;

        private ClockTexture(int type, int pX, int pY, int pW, int pH) {
            this.type = type;
            this.x = pX;
            this.y = pY;
            this.w = pW;
            this.h = pH;
        }
    }

    public static class ClockTextures{

        /**
         * Linear search over the four frames; any unmatched type gives NORTH.
         */
        public static ClockTexture from(int type){

            for(ClockTexture texture : ClockTexture.values()){

                if (texture.type == type) return texture;

            }

            return ClockTexture.NORTH;
        }

    }

    /**
     * Must be called before the mod bus fires the tooltip factory registration event, or the
     * listener is never reached.
     */
    public static void registerFactory() {

        FMLJavaModLoadingContext.get().getModEventBus().addListener(ClockComponent::onRegisterTooltipEvent);

    }

    @SuppressWarnings("unused")
    private static void onRegisterTooltipEvent(RegisterClientTooltipComponentFactoriesEvent event) {
        // The identity factory works because the data object is already the client renderer.
        event.register(ClockComponent.class, x -> x);
    }

}
