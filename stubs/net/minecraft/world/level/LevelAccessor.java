// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level;

public interface LevelAccessor {
	long dayTime();
}
