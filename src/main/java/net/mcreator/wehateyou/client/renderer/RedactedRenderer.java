/*
 * Draws RedactedEntity mobs with the one-box Modelwomenentity, baked from its layer key, and one
 * fixed texture.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modelwomenentity;
import net.mcreator.wehateyou.entity.RedactedEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class RedactedRenderer extends MobRenderer<RedactedEntity, Modelwomenentity<RedactedEntity>> {
	public RedactedRenderer(EntityRendererProvider.Context context) {
		// The 0.5 is the shadow radius in blocks.
		super(context, new Modelwomenentity<RedactedEntity>(context.bakeLayer(Modelwomenentity.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(RedactedEntity entity) {
		// Every entity gets the same texture; the argument is not read.
		return ResourceLocation.parse("we_hate_you:textures/entities/redacted.png");
	}
}
