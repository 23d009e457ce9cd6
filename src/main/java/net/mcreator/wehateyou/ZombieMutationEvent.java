/*
 * When a player kills a zombie in a server level, there is a 1 in 1000 chance of spawning a
 * we_hate_you:thefirst entity where the zombie died. A door-breaking sound and a low slime sound
 * play there when it does. The check uses the death source's entity, so a kill counts whenever
 * that entity is a player.
 */
package net.mcreator.wehateyou;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber
public class ZombieMutationEvent {

	@SubscribeEvent
	public static void onZombieDeath(LivingDeathEvent event) {
		// getSource().getEntity() is the one credited with the damage, so the check looks at who
		// caused the death, not at how the damage was dealt.
		if (event.getEntity() instanceof Zombie zombie && event.getSource().getEntity() instanceof Player) {

			if (zombie.level() instanceof ServerLevel level) {

				// The roll uses the level's own random source. Each qualifying death is an
				// independent 1 in 1000 chance.
				if (level.random.nextInt(1000) == 0) {
					BlockPos spawnPos = zombie.blockPosition();

					// This lookup runs only after the roll passes, so it happens on about one
					// death in a thousand.
					EntityType<?> mutatedEntity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "thefirst"));

					if (mutatedEntity != null) {
						Entity horror = mutatedEntity.spawn(level, spawnPos, MobSpawnType.EVENT);

						// Both sounds play only if spawn returned an entity. A null player
						// argument sends them to all players near spawnPos.
						if (horror != null) {
							level.playSound(null, spawnPos, SoundEvents.ZOMBIE_BREAK_WOODEN_DOOR, SoundSource.HOSTILE, 1.5F, 0.5F);
							// The pitch of 0.1 drops the squish very low, and the volume of 2.0
							// lets it carry further than the first sound.
							level.playSound(null, spawnPos, SoundEvents.SLIME_SQUISH, SoundSource.HOSTILE, 2.0F, 0.1F);
						}
					}
				}
			}
		}
	}
}
