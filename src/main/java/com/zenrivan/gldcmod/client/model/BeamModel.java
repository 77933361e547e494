/*
 * Builds and animates a beam model for the Beam entity. createBodyLayer nests a Start disc, a long
 * Middle shaft and an End disc under a Main pivot. The animation setup turns Main to the given
 * head angles, rescales Start and Middle, and spins Middle; rendering then draws Main with its
 * children.
 */
package com.zenrivan.gldcmod.client.model;

import com.zenrivan.gldcmod.entity.Beam;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class BeamModel extends EntityModel<Beam> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("gldcmod", "beam"), "main");
	/**
	 * Root of the part tree, so rotating it carries Start, Middle and End along.
	 */
	private final ModelPart Main;

	public BeamModel(ModelPart root) {
		this.Main = root.m_171324_("Main");
	}

	@Override
	public void m_6973_(Beam beam, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
		// degrees to radians
		this.Main.f_104204_= headPitch*0.017453292F;
		// For example, a yaw of 90 degrees becomes about 1.5708 radians.
		this.Main.f_104203_= headYaw*0.017453292F;
		ModelPart start = this.Main.m_171324_("Start");
		// Reassigned to pi on every call, so Start is turned half a turn on top of Main's
		// rotation.
		start.f_104204_ = (float)Math.PI;
		
		ModelPart middle = start.m_171324_("Middle");
		// fixed scale values for the current texture
		start.f_233553_ = 2.0F;
		start.f_233554_ = 2.0F;
		middle.f_233553_ = 1.5F;
		// The spin below is added rather than assigned, so the angle keeps growing with each call;
		// 72 calls make one full turn.
		middle.f_233554_ = 1.5F;
		// spin the middle part by 5 degrees each call
		middle.f_104205_+= 5.0F*0.017453292F;
	}
	
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		
		PartDefinition Main = partdefinition.m_171599_("Main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 8.0F));

		PartDefinition Start = Main.m_171599_("Start", CubeListBuilder.m_171558_()
		.m_171514_(12, 2).m_171488_(-6.0F, -6.0F, -1.0F, 12.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition Middle = Start.m_171599_("Middle", CubeListBuilder.m_171558_()
		.m_171514_(0, 0).m_171488_(-2.0F, -2.0F, -160.0F, 4.0F, 4.0F, 160.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -1.0F));

		// End's pivot is 39 units along Middle and its face is a further 121.3 out, which puts it
		// near z -160.3, just past Middle's 160-unit length.
		Middle.m_171599_("End", CubeListBuilder.m_171558_()
		.m_171514_(36, 0).m_171488_(-7.75F, -7.75F, -121.3F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, -39.0F));

		// The texture offsets (12,2), (0,0) and (36,0) above index into this 512 by 256 texture.
		return LayerDefinition.m_171565_(meshdefinition, 512, 256);
	}

	/*
	 * Only renders; all part manipulation is done in the animation setup above.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only Main is drawn here; its children are drawn through the part tree.
		Main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
}
