/*
 * Draws User404Entity with the Modeluser_404 layer and a single fixed texture, without overriding
 * the shaking effect.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.client.model.Modeluser_404;
import net.mcreator.wehateyou.entity.User404Entity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class User404Renderer extends MobRenderer<User404Entity, Modeluser_404<User404Entity>> {
	public User404Renderer(EntityRendererProvider.Context context) {
		// The third argument, 0.5f, is the shadow radius drawn under the mob.
		super(context, new Modeluser_404<User404Entity>(context.bakeLayer(Modeluser_404.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(User404Entity entity) {
		return ResourceLocation.parse("we_hate_you:textures/entities/user_404.png");
	}
}
