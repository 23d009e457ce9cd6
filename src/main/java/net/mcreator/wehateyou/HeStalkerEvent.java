/*
 * At night from day 16 on, each player tick may spawn a custom entity 25 blocks from the player,
 * with darkness, a jumpscare sound and a chase sound. While it is alive it is made to target and
 * path toward that player, and a per-player timer counts down from 1200. When the timer reaches
 * zero, the entity dies or day comes, the chase sound is stopped for that player and the tracking
 * entries are dropped. Two in-memory maps keyed by player UUID carry this state between ticks and
 * the spawn method.
 */
package net.mcreator.wehateyou;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class HeStalkerEvent {
    /**
     * Entity currently chasing each player; a missing entry means no chase.
     */
    private static final Map<UUID, Entity> activeHeMap = new HashMap<>();
    /**
     * Remaining chase ticks per player.
     */
    private static final Map<UUID, Integer> chaseMusicTimerMap = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.serverLevel();
            // Whole days elapsed, e.g. a day time of 390000 gives 390000 / 24000 = 16, the first
            // day allowed.
            long currentDay = level.getDayTime() / 24000L;
            UUID playerId = player.getUUID();
            if (currentDay >= 16 && !level.isDay()) {
                Entity activeHe = activeHeMap.get(playerId);
                if (activeHe == null || !activeHe.isAlive()) {
                    // One chance in 45000 per eligible tick, on average one spawn per 37.5 minutes
                    // of night at 20 ticks per second.
                    if (level.getRandom().nextInt(45000) == 0) {
                        spawnHeWithEffects(level, player, playerId);
                    }
                }
            }
            // Read again after a possible spawn, so a new entity starts chasing on the same tick.
            Entity activeHe = activeHeMap.get(playerId);
            if (activeHe != null && activeHe.isAlive()) {
                if (activeHe instanceof Mob mob) {
                    mob.setTarget(player);
                    mob.getNavigation().moveTo(player, 1.6D);
                }
                // Counts down once per tick from 1200, so the entity is discarded about 60 seconds
                // after it spawns; the zero entry stays until the next spawn overwrites it.
                int chaseMusicTimer = chaseMusicTimerMap.getOrDefault(playerId, 0);
                if (chaseMusicTimer > 0) {
                    chaseMusicTimerMap.put(playerId, chaseMusicTimer - 1);
                } else {
                    stopChaseMusic(player);
                    activeHe.discard();
                    activeHeMap.remove(playerId);
                }
            } else if (activeHe != null) {
                // Killed before its time was up: the chase music and timer end with it.
                stopChaseMusic(player);
                activeHeMap.remove(playerId);
                chaseMusicTimerMap.remove(playerId);
            }
            // Daylight ends a chase at once, even with time left on the timer.
            if (level.isDay() && activeHe != null) {
                stopChaseMusic(player);
                activeHe.discard();
                activeHeMap.remove(playerId);
                chaseMusicTimerMap.remove(playerId);
            }
        }
    }

    private static void spawnHeWithEffects(ServerLevel level, ServerPlayer player, UUID playerId) {
        // Random angle on a 25-block circle, e.g. angle 0 gives x + 25 at the same z; the
        // heightmap then puts the spawn on the top motion-blocking surface of that column.
        double angle = level.getRandom().nextDouble() * 2 * Math.PI;
        int distance = 25;
        double x = player.getX() + Math.cos(angle) * distance;
        double z = player.getZ() + Math.sin(angle) * distance;
        BlockPos spawnPos = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, BlockPos.containing(x, player.getY(), z));

        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("we_hate_you:he"));
        // If the id is not registered, nothing spawns and no effects play.
        if (type != null) {
            Entity spawnedHe = type.spawn(level, spawnPos, MobSpawnType.COMMAND);
            if (spawnedHe != null) {
                activeHeMap.put(playerId, spawnedHe);
                if (spawnedHe instanceof Mob mob) {
                    // Persistence keeps it from despawning during the chase; a follow range of at
                    // least 64 keeps a player 25 blocks away within tracking reach.
                    mob.setPersistenceRequired();
                    AttributeInstance followRange = mob.getAttribute(Attributes.FOLLOW_RANGE);
                    if (followRange != null && followRange.getBaseValue() < 64.0D) {
                        followRange.setBaseValue(64.0D);
                    }
                }
                // 60 ticks is 3 seconds of darkness, with ambient and visible both false.
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 60, 0, false, false));

                // A null player argument means the sound is sent to every nearby player, this one
                // included.
                level.playSound(null, player.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("we_hate_you:jumpscare")), SoundSource.MASTER, 1.5F, 0.6F);

                level.playSound(null, player.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("we_hate_you:chase_void")), SoundSource.MASTER, 1.0F, 1.0F);
                // Starts the chase clock at 1200 ticks, 60 seconds.
                chaseMusicTimerMap.put(playerId, 1200);
            }
        }
    }

    /**
     * Stops the chase sound on this player's client only, by sound id and the MASTER source.
     */
    private static void stopChaseMusic(ServerPlayer player) {
        // Schickt einen direkten Netzwerk-Befehl an den Client, um den Sound zu killen
        player.connection.send(new ClientboundStopSoundPacket(ResourceLocation.parse("we_hate_you:chase_void"), SoundSource.MASTER));
    }
}
