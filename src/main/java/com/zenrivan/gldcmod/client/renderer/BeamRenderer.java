/*
 * Draws each Beam with a BeamModel baked once per renderer and one fixed texture, re-posing the
 * model every frame.
 */
package com.zenrivan.gldcmod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivan.gldcmod.client.model.BeamModel;
import com.zenrivan.gldcmod.entity.Beam;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BeamRenderer extends EntityRenderer<Beam> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("gldcmod", "textures/entity/beam.png");
    private final BeamModel model;

    public BeamRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Needs BeamModel.LAYER_LOCATION registered before renderers are built.
        this.model = new BeamModel(context.m_174023_(BeamModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(Beam beam, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Age is f_19797_ plus partialTicks, so the animation moves smoothly between game ticks;
        // the entity's yaw and pitch follow.
        this.model.m_6973_(beam, 0.0F, 0.0F, beam.f_19797_ + partialTicks, beam.m_146908_(), beam.m_146909_());
        // Drawn untinted, fully opaque and without overlay, at the pose stack as received, with no
        // extra translation or rotation.
        this.model.m_7695_(poseStack, buffer.m_6299_(RenderType.m_110458_(TEXTURE)), packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        super.m_7392_(beam, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(Beam beam) {
        return TEXTURE;
    }
}
