/*
 * Spawns one of the mod's entities near a player deep underground, with a sound, chat messages and
 * blindness. Each server player's post tick runs execute, which passes through a chain of gates:
 * below Y -10, once every 20 game ticks, no cooldown left, no sky overhead, a 1 in 5000 roll, and
 * no such entity within 200 blocks sideways and 100 vertically. A spawn stores a cooldown in the
 * player's persistent data, and later checks count it down.
 */
package net.mcreator.wehateyou.procedures;

import javax.annotation.Nullable;

import net.mcreator.wehateyou.init.WeHateYouModEntities;
import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class TheUnknownSpawnProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event);
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		if (!(event instanceof PlayerTickEvent.Post tickEvent))
			return;
		Player basePlayer = tickEvent.getEntity();
		if (!(basePlayer instanceof ServerPlayer player))
			return;
		ServerLevel world = player.serverLevel();
		if (player.getY() >= -10)
			return;
		if (world.getGameTime() % 20 != 0)
			return;
		CompoundTag data = player.getPersistentData();
		// A missing key reads as 0, so a new player has no cooldown; each check that passes the
		// 20-tick gate takes 20 off, so 6000 lasts about 6000 game ticks.
		int cooldown = data.getInt("unknownCooldown");
		if (cooldown > 0) {
			data.putInt("unknownCooldown", cooldown - 20);
			return;
		}
		// The cooldown still counts down under open sky, because this check comes after it.
		if (world.canSeeSky(player.blockPosition()))
			return;
		// At one check per 20 ticks, a 1 in 5000 roll averages 100000 ticks between hits.
		if (world.random.nextInt(5_000) != 0)
			return;
		boolean alreadyExists = !world.getEntitiesOfClass(
				Entity.class,
				new AABB(
						player.getX() - 200, player.getY() - 100, player.getZ() - 200,
						player.getX() + 200, player.getY() + 100, player.getZ() + 200
				),
				e -> e.getType() == WeHateYouModEntities.THE_UNKNOWN.get()
		).isEmpty();
		if (alreadyExists)
			return;
		// Distance is 30 to 40 blocks at a random angle, kept at the player's own Y; for example,
		// distance 30 at angle 0 lands at X+30 with Z unchanged.
		double distance = 30 + world.random.nextInt(11);
		double angle = world.random.nextDouble() * Math.PI * 2;
		double spawnX = player.getX() + Math.cos(angle) * distance;
		double spawnZ = player.getZ() + Math.sin(angle) * distance;
		double spawnY = player.getY();
		Entity entityToSpawn = WeHateYouModEntities.THE_UNKNOWN.get().create(world);
		if (entityToSpawn == null)
			return;
		entityToSpawn.moveTo(
				spawnX,
				spawnY,
				spawnZ,
				world.random.nextFloat() * 360F,
				0F
		);
		// Persistence stops the spawned mob from despawning the way an ordinary mob would.
		if (entityToSpawn instanceof Mob mob) {
			mob.setPersistenceRequired();
		}
		world.addFreshEntity(entityToSpawn);
		ResourceLocation soundLoc = ResourceLocation.fromNamespaceAndPath("we_hate_you", "jumpscare");
		SoundEvent soundEvent = BuiltInRegistries.SOUND_EVENT.get(soundLoc);
		if (soundEvent != null) {
			world.playSound(null,
					player.getX(),
					player.getY(),
					player.getZ(),
					soundEvent,
					SoundSource.PLAYERS,
					1.0F,
					1.0F);
		}
		player.sendSystemMessage(
				Component.literal("Hi.")
						.withStyle(ChatFormatting.RED)
		);
		player.displayClientMessage(
				Component.literal("§4§lITS IN THE WALLS"),
				true
		);
		player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 1));
		data.putInt("unknownCooldown", 6000);
	}
}
