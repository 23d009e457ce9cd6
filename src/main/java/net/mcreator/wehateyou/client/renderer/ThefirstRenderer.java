/*
 * Draws ThefirstEntity mobs with Modelthe_first, baked from its layer key, and one fixed texture.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modelthe_first;
import net.mcreator.wehateyou.entity.ThefirstEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ThefirstRenderer extends MobRenderer<ThefirstEntity, Modelthe_first<ThefirstEntity>> {
	public ThefirstRenderer(EntityRendererProvider.Context context) {
		// ThefirstcaveRenderer bakes the same model; only the texture differs. 0.5 is the shadow
		// radius.
		super(context, new Modelthe_first<ThefirstEntity>(context.bakeLayer(Modelthe_first.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(ThefirstEntity entity) {
		return ResourceLocation.parse("we_hate_you:textures/entities/thefirst.png");
	}
}
