// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
	public final List<StructureStart> starts = new ArrayList<>();

	public StructureStart getStructureAt(BlockPos pos, Structure structure) {
		return starts.stream().filter(s -> s.structure() == structure && s.box().contains(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)).findFirst().orElse(StructureStart.INVALID_START);
	}
}
