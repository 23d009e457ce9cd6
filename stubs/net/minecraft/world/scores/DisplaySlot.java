// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.scores;

public enum DisplaySlot {
	LIST
}
