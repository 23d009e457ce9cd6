// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltinStructures {
	public static final ResourceKey<Structure> MINESHAFT = ResourceKey.create(Registries.STRUCTURE, ResourceLocation.withDefaultNamespace("mineshaft"));
}
