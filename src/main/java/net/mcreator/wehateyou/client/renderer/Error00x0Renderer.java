/*
 * Draws Error00x0Entity mobs with the one-box Modelmodel, baked from its layer key, and one fixed
 * texture.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modelmodel;
import net.mcreator.wehateyou.entity.Error00x0Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class Error00x0Renderer extends MobRenderer<Error00x0Entity, Modelmodel<Error00x0Entity>> {
	public Error00x0Renderer(EntityRendererProvider.Context context) {
		// The 0.5 is the shadow radius in blocks.
		super(context, new Modelmodel<Error00x0Entity>(context.bakeLayer(Modelmodel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(Error00x0Entity entity) {
		// Every entity gets the same texture; the argument is not read.
		return ResourceLocation.parse("we_hate_you:textures/entities/error00x0.png");
	}
}
