/*
 * Builds and draws a static model of a very tall, flat humanoid. createBodyLayer assembles a part
 * tree on a 128x128 texture, the constructor fetches the baked parts by the same string names, and
 * renderToBuffer draws the tree's two roots. Body carries the head and an empty Arms group that
 * holds two-segment arms, while Legs is a separate root holding two-segment legs. setupAnim is
 * empty, so every part stays in the pose defined here.
 */
package net.mcreator.wehateyou.client.model;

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
import net.minecraft.world.entity.Entity;

public class Modelthe_first<T extends Entity> extends EntityModel<T> {
	/**
	 * Key the renderers use to bake this layer; the namespace and path name the model and "main"
	 * is its layer variant.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("we_hate_you", "modelthe_first"), "main");
	public final ModelPart Body;
	public final ModelPart head;
	public final ModelPart Arms;
	public final ModelPart UpArmL;
	public final ModelPart LowArmL;
	public final ModelPart UpArmR;
	public final ModelPart LowArmR;
	public final ModelPart Legs;
	public final ModelPart UpLegR;
	public final ModelPart LowLegR;
	public final ModelPart UpLegL;
	public final ModelPart LowLegL;

	/**
	 * The root must come from the mesh built by createBodyLayer, since each lookup follows the
	 * same parent chain and child names, case included.
	 */
	public Modelthe_first(ModelPart root) {
		this.Body = root.getChild("Body");
		this.head = this.Body.getChild("head");
		this.Arms = this.Body.getChild("Arms");
		this.UpArmL = this.Arms.getChild("UpArmL");
		this.LowArmL = this.UpArmL.getChild("LowArmL");
		this.UpArmR = this.Arms.getChild("UpArmR");
		this.LowArmR = this.UpArmR.getChild("LowArmR");
		this.Legs = root.getChild("Legs");
		this.UpLegR = this.Legs.getChild("UpLegR");
		this.LowLegR = this.UpLegR.getChild("LowLegR");
		this.UpLegL = this.Legs.getChild("UpLegL");
		this.LowLegL = this.UpLegL.getChild("LowLegL");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The pivot sits 46 units up on Y, and the box runs from -35 to 0 around it, so Body spans
		// Y -81 to -46.
		PartDefinition Body = partdefinition.addOrReplaceChild("Body", CubeListBuilder.create().texOffs(0, 32).addBox(-8.25F, -35.0F, -1.0F, 16.25F, 35.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -46.0F, 0.0F));

		// Offsets add to the parent pivot: -46 + -35 puts the head pivot at -81, and its 30-unit
		// box extends to -111.
		PartDefinition head = Body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-12.25F, -30.0F, -1.0F, 24.25F, 30.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -35.0F, 0.0F));

		// A group with no cubes that only acts as a shared pivot for both arms, at -46 + 34 = -12.
		PartDefinition Arms = Body.addOrReplaceChild("Arms", CubeListBuilder.create(), PartPose.offset(0.0F, 34.0F, 0.0F));

		// The pivot lands at -12 + -67 = -79, and the box's Y range of -2 to 34 makes the upper
		// arm span -81 to -45, level with the top of Body.
		PartDefinition UpArmL = Arms.addOrReplaceChild("UpArmL", CubeListBuilder.create().texOffs(0, 69).addBox(-0.25F, -2.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(8.0F, -67.0F, 0.0F));

		// Offset 34 down from the upper-arm pivot, so the forearm starts at -45, where the upper
		// arm ends, and reaches -9.
		PartDefinition LowArmL = UpArmL.addOrReplaceChild("LowArmL", CubeListBuilder.create().texOffs(36, 70).addBox(-3.25F, 0.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(3.0F, 34.0F, 0.0F));

		PartDefinition UpArmR = Arms.addOrReplaceChild("UpArmR", CubeListBuilder.create().texOffs(54, 38).addBox(-7.25F, -2.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-8.0F, -67.0F, 0.0F));

		PartDefinition LowArmR = UpArmR.addOrReplaceChild("LowArmR", CubeListBuilder.create().texOffs(18, 69).addBox(-3.25F, 0.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-4.0F, 34.0F, 0.0F));

		// Legs is a root sibling of Body, not a child, so its pivot at -12 is independent of
		// Body's offset.
		PartDefinition Legs = partdefinition.addOrReplaceChild("Legs", CubeListBuilder.create(), PartPose.offset(0.0F, -12.0F, 0.0F));

		// The pivot is at -12 + -34 = -46, so the 36-unit box spans -46 to -10.
		PartDefinition UpLegR = Legs.addOrReplaceChild("UpLegR", CubeListBuilder.create().texOffs(36, 32).addBox(-3.25F, 0.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-5.0F, -34.0F, 0.0F));

		// Placed 36 below the thigh pivot, so the shin begins at -10, right where the thigh ends.
		PartDefinition LowLegR = UpLegR.addOrReplaceChild("LowLegR", CubeListBuilder.create().texOffs(72, 38).addBox(-3.25F, 0.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 36.0F, 0.0F));

		PartDefinition UpLegL = Legs.addOrReplaceChild("UpLegL", CubeListBuilder.create().texOffs(54, 0).addBox(-3.25F, 0.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(4.0F, -34.0F, 0.0F));

		PartDefinition LowLegL = UpLegL.addOrReplaceChild("LowLegL", CubeListBuilder.create().texOffs(72, 0).addBox(-3.25F, 0.0F, -1.0F, 7.25F, 36.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 36.0F, 0.0F));

		// Every texOffs above must fit inside this 128 by 128 texture size.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Nothing is rotated or moved per frame, so the entity's motion leaves the model in its fixed
	 * pose.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		// Rendering Body also draws its children, the head and the arms, while Legs needs its own
		// call because it is a separate root.
		Body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		Legs.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
