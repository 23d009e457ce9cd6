// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> LEAVES = new TagKey<>();
}
