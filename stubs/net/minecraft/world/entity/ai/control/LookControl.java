// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.phys.Vec3;

public class LookControl {
	public Vec3 wanted;

	public void setLookAt(double x, double y, double z, float yMax, float xMax) {
		wanted = new Vec3(x, y, z);
	}
}
