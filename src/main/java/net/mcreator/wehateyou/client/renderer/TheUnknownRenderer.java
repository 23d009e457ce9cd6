/*
 * Draws TheUnknownEntity with the Modeltheunknown layer, a fixed texture and a 0.5 shadow radius,
 * and keeps the shaking effect on at all times.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modeltheunknown;
import net.mcreator.wehateyou.entity.TheUnknownEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TheUnknownRenderer extends MobRenderer<TheUnknownEntity, Modeltheunknown<TheUnknownEntity>> {
	public TheUnknownRenderer(EntityRendererProvider.Context context) {
		super(context, new Modeltheunknown<TheUnknownEntity>(context.bakeLayer(Modeltheunknown.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(TheUnknownEntity entity) {
		return ResourceLocation.parse("we_hate_you:textures/entities/theunknown.png");
	}

	@Override
	protected boolean isShaking(TheUnknownEntity entity) {
		// With true here, the shaking jitter is applied every frame.
		return true;
	}
}
