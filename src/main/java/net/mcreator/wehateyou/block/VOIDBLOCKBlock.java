/*
 * Plain block type built from default properties, adding no behaviour.
 */
package net.mcreator.wehateyou.block;

import net.minecraft.world.level.block.Block;

public class VOIDBLOCKBlock extends Block {
	public VOIDBLOCKBlock() {
		super(Block.Properties.of());
	}
}
