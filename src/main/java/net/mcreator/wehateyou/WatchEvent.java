/*
 * Adds a watcher that spawns far from a player and vanishes when they come near or look at it.
 * Each server tick, for each server-side player from day 2 on, the code looks for entities of type
 * we_hate_you:watch within 64 blocks. If there are none, it may spawn one; if there are some, it
 * updates or removes them. spawnWatcher places the new entity, and isPlayerLookingAt decides one
 * of the ways it is removed.
 */
package net.mcreator.wehateyou;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class WatchEvent {

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (event.getEntity() instanceof ServerPlayer p) {
			ServerLevel level = p.serverLevel();

			// The day number is the whole number of 24000-tick days in the level's day time, so
			// ticks 48000 to 71999 are day 2.
			long currentDay = level.getDayTime() / 24000L;
			if (currentDay < 2)
				return;

			// The box grows 64 blocks on every axis from the player's bounding box, so watchers
			// just beyond that range are neither steered nor removed.
			AABB searchBox = p.getBoundingBox().inflate(64.0D);
			List<Entity> watchers = level.getEntities(null, searchBox).stream()
					.filter(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()) != null && BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString().equals("we_hate_you:watch"))
					.toList();

			if (watchers.isEmpty()) {
				// The 1-in-N spawn chance gets more likely by 300 each day until it reaches 18000.
				// For example, day 10 gives 57000, and day 140 and later give 18000.
				long watchRarity = Math.max(18000, 60000 - (currentDay * 300));

				if (level.getRandom().nextInt((int) watchRarity) == 0) {
					// A spawn only happens at night, or when the player has no open sky above
					// them.
					if (!level.isDay() || !level.canSeeSky(p.blockPosition())) {
						spawnWatcher(level, p);
					}
				}
			} else {
				for (Entity w : watchers) {
					if (w instanceof Mob mob) {
						// The watcher turns to face the player's eyes each tick. Only its vertical
						// motion is kept, so it can fall but not walk.
						mob.getLookControl().setLookAt(p.getX(), p.getEyeY(), p.getZ(), 180F, 180F);
						mob.setDeltaMovement(0, w.getDeltaMovement().y, 0);
					}

					// Any one of daylight with open sky above the player, the player being within
					// 12 blocks, or the player looking at it makes the watcher vanish.
					if (level.isDay() && level.canSeeSky(p.blockPosition()))
						w.discard();
					else if (w.distanceTo(p) < 12.0) {
						w.discard();
					} else if (isPlayerLookingAt(p, w)) {
						w.discard();
					}
				}
			}
		}
	}

	/**
	 * Picks a random point on a ring 30 to 45 blocks from the player. It drops that point to the
	 * top motion-blocking block there, then spawns the watcher on it.
	 */
	private static void spawnWatcher(ServerLevel level, ServerPlayer p) {
		double angle = level.getRandom().nextDouble() * 2 * Math.PI;
		int distance = 30 + level.getRandom().nextInt(16);

		double x = p.getX() + Math.cos(angle) * distance;
		double z = p.getZ() + Math.sin(angle) * distance;

		BlockPos spawnPos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, BlockPos.containing(x, p.getY(), z));

		EntityType<?> watch = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("we_hate_you:watch"));
		if (watch != null) {
			Entity entity = watch.spawn(level, spawnPos, MobSpawnType.EVENT);
			if (entity != null) {
				// The cave sound plays at the player's position, not the watcher's, and only if
				// the spawn returned an entity.
				level.playSound(null, p.blockPosition(), SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 1.5f, 0.5f);
			}
		}
	}

	private static boolean isPlayerLookingAt(ServerPlayer p, Entity w) {
		var look = p.getViewVector(1.0F).normalize();
		var toW = w.getEyePosition().subtract(p.getEyePosition()).normalize();
		// Both vectors are unit length, so a dot product above 0.95 means the watcher's eyes are
		// within about 18 degrees of the centre of the player's view.
		return look.dot(toW) > 0.95D;
	}
}
