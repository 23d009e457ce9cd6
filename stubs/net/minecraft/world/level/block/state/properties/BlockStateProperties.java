// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final Property<Boolean> OPEN = new Property<>("open");
}
