// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

/** Records the last path asked for; nothing moves. */
public class PathNavigation {
	public Entity target;
	public double speed;

	public boolean moveTo(Entity target, double speed) {
		this.target = target;
		this.speed = speed;
		return true;
	}
}
