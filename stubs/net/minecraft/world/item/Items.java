// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air");
	public static final Item FLINT_AND_STEEL = register("flint_and_steel");
	public static final Item TORCH = register("torch");
	public static final Item IRON_HELMET = register("iron_helmet");

	private static Item register(String name) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
	}
}
