/*
 * Renders WatchEntity with the vanilla player humanoid model, a custom texture and always-on
 * shaking. It also adds an armor layer so that worn armor is drawn over the body.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.entity.WatchEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class WatchRenderer extends HumanoidMobRenderer<WatchEntity, HumanoidModel<WatchEntity>> {
	public WatchRenderer(EntityRendererProvider.Context context) {
		// Baking the vanilla PLAYER layer gives the player's geometry, which the watcher texture
		// has to fit.
		super(context, new HumanoidModel<WatchEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
		// The armor layer draws equipped armor using separate inner and outer player armor models,
		// and it gets the model manager from the context.
		this.addLayer(new HumanoidArmorLayer(this, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
	}

	@Override
	public ResourceLocation getTextureLocation(WatchEntity entity) {
		return ResourceLocation.parse("we_hate_you:textures/entities/watcher.png");
	}

	@Override
	protected boolean isShaking(WatchEntity entity) {
		// Returning true keeps the shaking jitter on every frame.
		return true;
	}
}
