// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
	public static final LevelResource ROOT = new LevelResource(".");
}
