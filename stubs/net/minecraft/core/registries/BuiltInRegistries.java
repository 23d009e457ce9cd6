// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>();
	public static final Registry<Block> BLOCK = create(Registries.BLOCK);
	public static final Registry<Item> ITEM = create(Registries.ITEM);
	public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);
	public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);

	static {
		// The vanilla entries register themselves when their classes load.
		for (Class<?> vanilla : new Class<?>[] {Blocks.class, Items.class, SoundEvents.class, EntityType.class}) {
			try {
				// Loading each class runs its static registrations; vanilla's bootstrap then
				// freezes the registries, and these registries have no freeze step.
				Class.forName(vanilla.getName());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
		return REGISTRY.register(key.location(), new Registry<>());
	}
}
