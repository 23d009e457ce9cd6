// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> {
	protected final M model;
	public final List<HumanoidArmorLayer> layers = new ArrayList<>();

	/**
	 * The context and shadow radius are ignored, whereas vanilla keeps the radius for the shadow.
	 */
	public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		this.model = model;
	}

	public M getModel() {
		return model;
	}

	public abstract ResourceLocation getTextureLocation(T entity);

	protected boolean isShaking(T entity) {
		return false;
	}

	public boolean addLayer(HumanoidArmorLayer layer) {
		return layers.add(layer);
	}
}
