/*
 * A plain item with default properties and no behavior of its own.
 */
package net.mcreator.wehateyou.item;

import net.minecraft.world.item.Item;

public class DeadbodyItem extends Item {
	public DeadbodyItem() {
		super(new Item.Properties());
	}
}
