/*
 * Draws VoidwatcherEntity mobs with the one-box Modelhollow, baked from its layer key, and one
 * fixed texture.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modelhollow;
import net.mcreator.wehateyou.entity.VoidwatcherEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class VoidwatcherRenderer extends MobRenderer<VoidwatcherEntity, Modelhollow<VoidwatcherEntity>> {
	public VoidwatcherRenderer(EntityRendererProvider.Context context) {
		// The 0.5 is the shadow radius in blocks.
		super(context, new Modelhollow<VoidwatcherEntity>(context.bakeLayer(Modelhollow.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(VoidwatcherEntity entity) {
		// Every entity gets the same texture; the argument is not read.
		return ResourceLocation.parse("we_hate_you:textures/entities/voidwatcher.png");
	}
}
