/*
 * Draws TheendisnearhostileEntity mobs with the player model and one fixed texture, adding an
 * armor layer so armor the mob wears is drawn too.
 */
package net.mcreator.wehateyou.client.renderer;

import net.mcreator.wehateyou.entity.TheendisnearhostileEntity;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class TheendisnearhostileRenderer extends HumanoidMobRenderer<TheendisnearhostileEntity, HumanoidModel<TheendisnearhostileEntity>> {
	public TheendisnearhostileRenderer(EntityRendererProvider.Context context) {
		// Baking the player layer means the texture is read with a player-skin layout; 0.5 is the
		// shadow radius.
		super(context, new HumanoidModel<TheendisnearhostileEntity>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
		// Inner and outer armor models come from the player armor layers; the inner one draws
		// leggings, the outer the other slots.
		this.addLayer(new HumanoidArmorLayer(this, new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidModel(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getModelManager()));
	}

	@Override
	public ResourceLocation getTextureLocation(TheendisnearhostileEntity entity) {
		return ResourceLocation.parse("we_hate_you:textures/entities/theendisnearhostile.png");
	}
}
