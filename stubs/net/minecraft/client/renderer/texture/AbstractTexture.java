// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A texture read from assets/<namespace>/<path> on the classpath, or the missing marker; closed when replaced. */
public class AbstractTexture {
	public final ResourceLocation source;
	public final boolean missing;
	public boolean closed;

	AbstractTexture(ResourceLocation source) {
		this.source = source;
		this.missing = getClass().getClassLoader().getResource("assets/" + source.getNamespace() + "/" + source.getPath()) == null;
	}
}
