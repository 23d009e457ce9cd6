// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
	private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

	public void register(ResourceLocation id, AbstractTexture texture) {
		AbstractTexture replaced = textures.put(id, texture);
		if (replaced != null && replaced != texture)
			replaced.closed = true;
	}

	public AbstractTexture getTexture(ResourceLocation id) {
		return textures.computeIfAbsent(id, AbstractTexture::new);
	}
}
