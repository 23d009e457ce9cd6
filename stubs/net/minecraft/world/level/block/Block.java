// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	public final Properties properties;
	private BlockState defaultState = new BlockState(this, Map.of());

	public Block(Properties properties) {
		this.properties = properties;
	}

	protected void registerDefaultState(BlockState state) {
		defaultState = state;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public static class Properties {
		public float destroyTime = 1.5F;
		public boolean hasCollision = true, solidRender = true, replaceable, fluid;
		public SoundType soundType = SoundType.STONE;

		public static Properties of() {
			return new Properties();
		}

		public Properties strength(float destroyTime) {
			this.destroyTime = destroyTime;
			return this;
		}

		public Properties noCollission() {
			hasCollision = false;
			solidRender = false;
			return this;
		}

		public Properties noOcclusion() {
			solidRender = false;
			return this;
		}

		public Properties replaceable() {
			replaceable = true;
			return this;
		}

		/**
		 * Also removes collision and makes the block replaceable, which the game's liquid() does
		 * not.
		 */
		public Properties liquid() {
			fluid = true;
			return noCollission().replaceable();
		}
	}
}
