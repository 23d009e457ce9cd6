// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	private static final String[] PARTS = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
	public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;

	public HumanoidModel(ModelPart root) {
		head = root.getChild(PARTS[0]);
		body = root.getChild(PARTS[1]);
		rightArm = root.getChild(PARTS[2]);
		leftArm = root.getChild(PARTS[3]);
		rightLeg = root.getChild(PARTS[4]);
		leftLeg = root.getChild(PARTS[5]);
	}

	/** The mesh of the vanilla player layers. */
	public static MeshDefinition createMesh() {
		// Only six empty parts at the zero pose, whereas vanilla also adds a hat and gives the
		// parts boxes.
		MeshDefinition mesh = new MeshDefinition();
		for (String part : PARTS)
			mesh.getRoot().addOrReplaceChild(part, CubeListBuilder.create(), PartPose.ZERO);
		return mesh;
	}

	/**
	 * Poses nothing, unlike vanilla, which turns the head and limbs here.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
	}
}
