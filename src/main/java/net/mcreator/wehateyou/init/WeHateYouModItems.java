/*
 * Registers the mod's one item, dead_body, in the we_hate_you namespace. DeadbodyItem's
 * constructor is the supplier that builds it when registration runs.
 */
package net.mcreator.wehateyou.init;

import net.mcreator.wehateyou.item.DeadbodyItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class WeHateYouModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("we_hate_you");
	/**
	 * NightEventsTest finds this item lying dropped in the world after a user_404 glitch roll.
	 */
	public static final DeferredItem<Item> DEAD_BODY = REGISTRY.register("dead_body", DeadbodyItem::new);
}
