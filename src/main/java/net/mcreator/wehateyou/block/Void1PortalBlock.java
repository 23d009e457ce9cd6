/*
 * Plain block type built from default properties, adding no behaviour.
 */
package net.mcreator.wehateyou.block;

import net.minecraft.world.level.block.Block;

public class Void1PortalBlock extends Block {
	public Void1PortalBlock() {
		super(Block.Properties.of());
	}
}
