// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.item;

public class Item {
	public Item(Properties properties) {
	}

	public static class Properties {
	}
}
