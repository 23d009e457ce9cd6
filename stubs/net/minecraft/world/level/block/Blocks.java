// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block.Properties;

public class Blocks {
	/**
	 * Most blocks here are plain Block instances with the stone sound; in the game, torches,
	 * water, signs and most others have their own classes and sounds.
	 */
	public static final Block AIR = register("air", Properties.of().noCollission().replaceable());
	public static final Block WATER = register("water", Properties.of().liquid());
	public static final Block STONE = register("stone", Properties.of());
	public static final Block GRASS_BLOCK = register("grass_block", Properties.of());
	public static final Block COARSE_DIRT = register("coarse_dirt", Properties.of());
	public static final Block COBBLESTONE = register("cobblestone", Properties.of());
	public static final Block BEDROCK = register("bedrock", Properties.of().strength(-1.0F));
	public static final Block NETHERRACK = register("netherrack", Properties.of());
	public static final Block GOLD_BLOCK = register("gold_block", Properties.of());
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", Properties.of());
	public static final Block BRICKS = register("bricks", Properties.of());
	public static final Block OAK_PLANKS = register("oak_planks", Properties.of());
	public static final Block REDSTONE_BLOCK = register("redstone_block", Properties.of());
	/**
	 * Default strength here; in the game, TNT breaks instantly.
	 */
	public static final Block TNT = register("tnt", Properties.of());
	public static final Block GLASS = register("glass", Properties.of().noOcclusion());
	public static final Block OAK_LEAVES = register("oak_leaves", Properties.of().noOcclusion());
	public static final Block STONE_BRICK_WALL = register("stone_brick_wall", Properties.of().noOcclusion());
	public static final Block SKELETON_SKULL = register("skeleton_skull", Properties.of().noOcclusion());
	public static final Block LANTERN = register("lantern", Properties.of().noOcclusion());
	public static final Block FIRE = register("fire", Properties.of().noCollission().replaceable().strength(0.0F));
	public static final Block TORCH = register("torch", Properties.of().noCollission().strength(0.0F));
	public static final Block WALL_TORCH = register("wall_torch", Properties.of().noCollission().strength(0.0F));
	public static final Block REDSTONE_TORCH = register("redstone_torch", Properties.of().noCollission().strength(0.0F));
	public static final Block OAK_SIGN = register("oak_sign", Properties.of().noCollission());
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().noOcclusion()));
	public static final Block IRON_DOOR = register("iron_door", new DoorBlock(Properties.of().noOcclusion()));
	public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(Properties.of().noOcclusion()));
	public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new TrapDoorBlock(Properties.of().noOcclusion()));
	public static final Block OAK_FENCE_GATE = register("oak_fence_gate", new FenceGateBlock(Properties.of().noOcclusion()));

	static {
		// Only oak leaves are in the leaves tag here; the game's tag holds every leaves block.
		BlockTags.LEAVES.values.add(OAK_LEAVES);
	}

	private static Block register(String name, Properties properties) {
		return register(name, new Block(properties));
	}

	private static Block register(String name, Block block) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
	}
}
