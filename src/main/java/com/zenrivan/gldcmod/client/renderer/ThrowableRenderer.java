/*
 * Builds one quad by hand each frame from four vertices, with the texture resolved per entity so
 * throwables from different items share one renderer.
 */
package com.zenrivan.gldcmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.zenrivan.gldcmod.entity.Throwable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

// Draws the throwable as a flat square with the texture of the item it was thrown from
public class ThrowableRenderer extends EntityRenderer<Throwable> {

    public ThrowableRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(Throwable throwable, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // This top matrix already places the entity; nothing rotates the quad, so it stays in the
        // local x-y plane instead of facing the camera.
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(this.m_5478_(throwable)));
        // Corners run bottom-left, bottom-right, top-right, top-left, with v at 1 on the bottom
        // edge so the image stands upright.
        vertex(consumer, pose, packedLight, -0.5F, -0.5F, 0, 1);
        vertex(consumer, pose, packedLight, 0.5F, -0.5F, 1, 1);
        vertex(consumer, pose, packedLight, 0.5F, 0.5F, 1, 0);
        vertex(consumer, pose, packedLight, -0.5F, 0.5F, 0, 0);
        super.m_7392_(throwable, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Opaque white keeps the texture's colours, and the normal points up.
     */
    private static void vertex(VertexConsumer consumer, Matrix4f pose, int packedLight, float x, float y, int u, int v) {
        consumer.m_85982_(pose, x, y, 0.0F).m_6122_(255, 255, 255, 255).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_5601_(0.0F, 1.0F, 0.0F).m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(Throwable throwable) {
        // Parsed as-is, so the item id must be a valid namespace:path; ResourceLocation throws
        // otherwise.
        return new ResourceLocation(throwable.getItemId());
    }
}
