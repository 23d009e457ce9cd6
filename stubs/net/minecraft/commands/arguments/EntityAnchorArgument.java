// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
