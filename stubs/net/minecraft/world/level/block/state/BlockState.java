// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
	public boolean isAir() {
		return getBlock == Blocks.AIR;
	}

	public boolean is(Block block) {
		return getBlock == block;
	}

	public boolean is(TagKey<Block> tag) {
		return tag.values.contains(getBlock);
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	/**
	 * Unlike Minecraft, which throws IllegalArgumentException for a property the state lacks, this
	 * stub gives null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(Property<T> property) {
		return (T) values.get(property);
	}

	/**
	 * Unlike Minecraft, which throws for a property the block lacks, this stub adds the property.
	 */
	public <T> BlockState setValue(Property<T> property, T value) {
		Map<Property<?>, Object> copy = new HashMap<>(values);
		copy.put(property, value);
		return new BlockState(getBlock, copy);
	}

	public SoundType getSoundType() {
		return getBlock.properties.soundType;
	}

	public float getDestroySpeed(Level level, BlockPos pos) {
		return getBlock.properties.destroyTime;
	}

	public boolean canBeReplaced() {
		return getBlock.properties.replaceable;
	}

	public boolean isSolidRender(Level level, BlockPos pos) {
		return getBlock.properties.solidRender;
	}

	public boolean blocksMotion() {
		return getBlock.properties.hasCollision;
	}

	public FluidState getFluidState() {
		return new FluidState(!getBlock.properties.fluid);
	}
}
