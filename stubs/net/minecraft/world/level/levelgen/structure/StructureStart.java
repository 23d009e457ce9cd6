// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.phys.AABB;

/** A structure placed over a box; INVALID_START where there is none. */
public record StructureStart(Structure structure, AABB box) {
	public static final StructureStart INVALID_START = new StructureStart(null, null);

	public boolean isValid() {
		return structure != null;
	}
}
