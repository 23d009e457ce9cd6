// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	/**
	 * A direct holder here, not a registry reference as in the real class, so it carries no
	 * registry key.
	 */
	public static final Holder<SoundEvent> AMBIENT_CAVE = Holder.direct(register("ambient.cave"));
	public static final SoundEvent STONE_BREAK = register("block.stone.break");
	public static final SoundEvent STONE_STEP = register("block.stone.step");
	public static final SoundEvent WOOD_PLACE = register("block.wood.place");
	public static final SoundEvent WOODEN_DOOR_OPEN = register("block.wooden_door.open");
	public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
	public static final SoundEvent LIGHTNING_BOLT_THUNDER = register("entity.lightning_bolt.thunder");
	public static final SoundEvent GHAST_WARN = register("entity.ghast.warn");
	public static final SoundEvent WITHER_DEATH = register("entity.wither.death");
	public static final SoundEvent ZOMBIE_BREAK_WOODEN_DOOR = register("entity.zombie.break_wooden_door");
	public static final SoundEvent SLIME_SQUISH = register("entity.slime.squish");
	public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id));
	}
}
