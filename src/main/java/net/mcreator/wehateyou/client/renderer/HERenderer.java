/*
 * Renders HEEntity with Modelhe wrapped in AnimatedModel, which plays keyframe walk and idle
 * animations on every frame through an inner HierarchicalModel that shares the same root parts.
 * The texture is fixed, and the shaking effect is always on.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modelhe;
import net.mcreator.wehateyou.client.model.animations.heanimAnimation;
import net.mcreator.wehateyou.client.model.animations.heanimmAnimation;
import net.mcreator.wehateyou.entity.HEEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HERenderer extends MobRenderer<HEEntity, Modelhe<HEEntity>> {
	public HERenderer(EntityRendererProvider.Context context) {
		super(context, new HERenderer.AnimatedModel(context.bakeLayer(Modelhe.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(HEEntity entity) {
		return ResourceLocation.parse("we_hate_you:textures/entities/hetexturebody.png");
	}

	@Override
	protected boolean isShaking(HEEntity entity) {
		// Returning true makes the mob renderer apply its shaking jitter on every frame, whatever
		// the entity's state.
		return true;
	}

	// Drives the keyframe animations on the model's parts through a wrapped HierarchicalModel
	private static final class AnimatedModel extends Modelhe<HEEntity> {
		/**
		 * Holds the baked root so the anonymous animator's root() can return the same parts
		 * Modelhe renders.
		 */
		private final ModelPart root;
		private final HierarchicalModel animator = new HierarchicalModel<HEEntity>() {
			@Override
			public ModelPart root() {
				return AnimatedModel.this.root;
			}

			@Override
			public void setupAnim(HEEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Each part is reset first so that this frame's keyframes replace the last frame's
				// pose instead of adding to it.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				// The walk cycle follows limbSwing; 2f caps the animation speed and 1f scales it
				// by limbSwingAmount.
				this.animateWalk(heanimmAnimation.Walk, limbSwing, limbSwingAmount, 2f, 1f);
				// The idle clip plays only while the entity's animationState1 is started, timed by
				// ageInTicks.
				this.animate(entity.animationState1, heanimAnimation.Idle, ageInTicks, 1f);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(HEEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// Modelhe's own setupAnim runs after the keyframes, so any changes it makes land on
			// top of the animated pose.
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
