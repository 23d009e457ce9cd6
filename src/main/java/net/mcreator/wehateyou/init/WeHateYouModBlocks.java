/*
 * Declares the mod's block register under the we_hate_you namespace and fills it with two blocks,
 * each built from its constructor reference when registration runs.
 */
package net.mcreator.wehateyou.init;

import net.mcreator.wehateyou.block.VOIDBLOCKBlock;
import net.mcreator.wehateyou.block.Void1PortalBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class WeHateYouModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("we_hate_you");
	/**
	 * The path string becomes the block's registry id, which saved worlds store, so it must not
	 * change.
	 */
	public static final DeferredBlock<Block> VOIDBLOCK = REGISTRY.register("voidblock", VOIDBLOCKBlock::new);

	public static final DeferredBlock<Block> VOID_1_PORTAL = REGISTRY.register("void_1_portal", Void1PortalBlock::new);
}
