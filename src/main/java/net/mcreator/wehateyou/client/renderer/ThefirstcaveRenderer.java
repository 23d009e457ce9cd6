/*
 * Draws ThefirstcaveEntity mobs with Modelthe_first, baked from its layer key, and one fixed
 * texture.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modelthe_first;
import net.mcreator.wehateyou.entity.ThefirstcaveEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ThefirstcaveRenderer extends MobRenderer<ThefirstcaveEntity, Modelthe_first<ThefirstcaveEntity>> {
	public ThefirstcaveRenderer(EntityRendererProvider.Context context) {
		// ThefirstRenderer bakes the same model; only the texture differs. 0.5 is the shadow
		// radius.
		super(context, new Modelthe_first<ThefirstcaveEntity>(context.bakeLayer(Modelthe_first.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(ThefirstcaveEntity entity) {
		return ResourceLocation.parse("we_hate_you:textures/entities/thefirstcave.png");
	}
}
