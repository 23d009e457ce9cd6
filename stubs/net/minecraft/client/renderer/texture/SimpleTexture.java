// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class SimpleTexture extends AbstractTexture {
	public SimpleTexture(ResourceLocation source) {
		super(source);
	}
}
