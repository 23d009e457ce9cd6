/*
 * Drives the we_hate_you:redacted entity around server players. A daily coin flip decides whether
 * it may spawn near a player at night. Each player tick finds such entities within 80 blocks,
 * moves each newly seen one 20 to 30 blocks away with floating bedrock around it, and turns it to
 * face the player. When the player looks straight at it, it either jumpscares them or is swapped
 * for one of two hostile entities. State lives in static maps keyed by entity or player UUID and
 * in static day and cycle fields, held in memory and shared by all players, so none of it survives
 * a restart.
 */
package net.mcreator.wehateyou;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class RedactedLogicEvent {

    /**
     * One java.util.Random for the day roll, the spawn chance, placement offsets and the outcome
     * choice.
     */
    private static final Random random = new Random();
    /**
     * Floating bedrock entities of each redacted, keyed by the redacted's UUID, so
     * cleanupFloatingBlocks can discard them.
     */
    private static final Map<UUID, List<Entity>> activeFloatingBlocks = new HashMap<>();
    /**
     * Game time of the last spawn triggered by each player.
     */
    private static final Map<UUID, Long> spawnCooldowns = new HashMap<>();
    /**
     * Redacted entities already moved away and given their effects; only a true entry skips that
     * step.
     */
    private static final Map<UUID, Boolean> initializedEntities = new HashMap<>();
    /**
     * Ticks left in a running jumpscare, keyed by redacted UUID; while a key is present the
     * entity's normal handling is skipped.
     */
    private static final Map<UUID, Integer> jumpscareTimer = new HashMap<>(); // Таймер для джампскера

    // Переменные для ежедневного рандома
    private static long lastRollDay = -1;
    /**
     * Starts true but is rerolled on the first tick, since lastRollDay begins at -1.
     */
    private static boolean redactedEnabledTonight = true;

    // Ограничение количества спавнов за цикл (120000 тиков)
    private static int spawnsInCurrentCycle = 0;
    /**
     * -1 means no cycle has started yet; the first qualifying tick opens one.
     */
    private static long cycleStartTime = -1L;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.serverLevel();
            UUID playerUuid = player.getUUID();
            long currentTime = level.getGameTime();
            // Time within the current day, 0 to 23999, checked against 16000 below.
            long worldDayTime = level.getDayTime() % 24000L;
            long currentDay = level.getDayTime() / 24000L;

            // 1. ЛОГИКА РАНДОМА ДНЯ (Спавнить или нет сегодня)
            if (currentDay != lastRollDay) {
                // Шанс 50/50
                redactedEnabledTonight = random.nextBoolean();
                // Whichever player ticks first on a new day makes the roll, and it holds for the
                // whole server until the day index changes.
                lastRollDay = currentDay;
            }

            // ПРОВЕРКА НА 2-Й ДЕНЬ И РАНДОМ
            if (currentDay >= 2 && redactedEnabledTonight) {

                // A cycle lasts 120000 game ticks, five in-game days; once it has passed, the next
                // tick starts a new cycle and resets the count, so at most one natural spawn
                // happens per cycle across all players.
                if (cycleStartTime == -1L || currentTime > cycleStartTime + 120000L) {
                    cycleStartTime = currentTime;
                    spawnsInCurrentCycle = 0;
                }

                // 2. СПАВН: только ночью, не больше одного за цикл
                double chance = 7e-05;

                // Needs night, day time past 16000, no spawn yet this cycle and a 7e-05 roll,
                // about 1 in 14286 per player tick.
                if (!level.isDay() && worldDayTime > 16000 && spawnsInCurrentCycle < 1 && random.nextDouble() < chance) {
                    // A player who triggered a spawn cannot trigger another for 18000 game ticks;
                    // a player with no entry counts from time 0. The cooldown and count are
                    // recorded even if the spawn itself makes nothing.
                    if (currentTime - spawnCooldowns.getOrDefault(playerUuid, 0L) > 18000) {
                        spawnRedactedNaturally(player, level);
                        spawnCooldowns.put(playerUuid, currentTime);
                        spawnsInCurrentCycle++;
                    }
                }
            }

            // 3. ОБРАБОТКА СУЩЕСТВ (Даже если сегодня они выключены, вдруг один уже в мире?)
            ResourceLocation redactedId = ResourceLocation.fromNamespaceAndPath("we_hate_you", "redacted");
            // Gathers every entity in the player's box grown by 80 blocks and keeps those whose
            // registry id is we_hate_you:redacted; an entity near two players is handled once for
            // each of them every tick.
            AABB area = player.getBoundingBox().inflate(80.0);
            List<Entity> nearbyRedacted = level.getEntities(null, area).stream()
                    .filter(e -> BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).equals(redactedId))
                    .toList();

            for (Entity redacted : nearbyRedacted) {
                UUID entityUuid = redacted.getUUID();

                // On the first sighting, including entities spawned by other means, the redacted
                // is moved far away and given its bedrock and ring sound; the flag stops this from
                // repeating.
                if (!initializedEntities.getOrDefault(entityUuid, false)) {
                    teleportRedactedFar(player, redacted, level);
                    triggerSpawnEffects(player, redacted, level);
                    initializedEntities.put(entityUuid, true);
                }

                // ЛОГИКА ДЖАМПСКЕРА (Если таймер запущен)
                if (jumpscareTimer.containsKey(entityUuid)) {
                    // Counts down from the 20 set in triggerOutcome, turning the player toward the
                    // entity each tick and discarding the entity at zero.
                    int t = jumpscareTimer.get(entityUuid) - 1;
                    player.lookAt(EntityAnchorArgument.Anchor.EYES, redacted.getEyePosition());
                    if (t <= 0) {
                        redacted.discard();
                        jumpscareTimer.remove(entityUuid);
                    } else {
                        jumpscareTimer.put(entityUuid, t);
                    }
                    continue; // Пропускаем остальную логику, пока идет анимация страха
                }

                // Keeps the redacted facing the player on every tick that no jumpscare is running.
                redacted.lookAt(EntityAnchorArgument.Anchor.EYES, player.getEyePosition());

                // Looking at it removes its bedrock and picks an outcome; the cleanup check below
                // still runs in the same tick.
                if (isPlayerLookingAt(player, redacted)) {
                    cleanupFloatingBlocks(entityUuid);
                    triggerOutcome(player, redacted, level);
                }

                // Очистка днем или после удаления; исчезает Redacted только днем
                if (level.isDay() || !redacted.isAlive()) {
                    // Runs in daytime or once the entity is gone, for example right after
                    // spawnMimic discards it; the entity itself is discarded only in daytime.
                    cleanupFloatingBlocks(entityUuid);
                    initializedEntities.remove(entityUuid);
                    if (level.isDay()) redacted.discard();
                }
            }
        }
    }

    /**
     * Picks a random angle and a distance of 20 to 30 blocks, then places the entity at that exact
     * X and Z on top of the highest motion-blocking block there; for example angle 0 and distance
     * 25 put it 25 blocks along +X.
     */
    private static void teleportRedactedFar(ServerPlayer player, Entity redacted, ServerLevel level) {
        double angle = random.nextDouble() * 2 * Math.PI;
        double distance = 20 + random.nextDouble() * 10;
        double newX = player.getX() + Math.cos(angle) * distance;
        double newZ = player.getZ() + Math.sin(angle) * distance;
        BlockPos topBlock = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, BlockPos.containing(newX, player.getY(), newZ));
        redacted.teleportTo(newX, topBlock.getY(), newZ);
    }

    /**
     * Spawns at the player's Y with X and Z offsets from -10 to 9, using the EVENT spawn type; if
     * the type lookup gives null nothing spawns.
     */
    private static void spawnRedactedNaturally(ServerPlayer player, ServerLevel level) {
        BlockPos spawnPos = player.blockPosition().offset(random.nextInt(20) - 10, 0, random.nextInt(20) - 10);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "redacted"));
        if (type != null) {
            type.spawn(level, spawnPos, MobSpawnType.EVENT);
        }
    }

    /**
     * Plays the ring sound at the player, then makes four gravity-free bedrock falling-block
     * entities 1 to 2 blocks above the redacted, with X and Z offsets from -2 to 1. It stores them
     * for cleanupFloatingBlocks, and dropItem false keeps them from leaving an item.
     */
    private static void triggerSpawnEffects(ServerPlayer player, Entity redacted, ServerLevel level) {
        level.playSound(null, player.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "ring")), SoundSource.AMBIENT, 1.0f, 1.0f);
        List<Entity> blocks = new ArrayList<>();
        BlockPos pos = redacted.blockPosition();
        for (int i = 0; i < 4; i++) {
            BlockPos bPos = pos.offset(random.nextInt(4) - 2, 1 + random.nextInt(2), random.nextInt(4) - 2);
            FallingBlockEntity fb = FallingBlockEntity.fall(level, bPos, Blocks.BEDROCK.defaultBlockState());
            fb.setNoGravity(true);
            fb.dropItem = false;
            level.addFreshEntity(fb);
            blocks.add(fb);
        }
        activeFloatingBlocks.put(redacted.getUUID(), blocks);
    }

    /**
     * Picks one of three outcomes with equal odds: a jumpscare, or replacement by the_unknown or
     * theendisnearhostile.
     */
    private static void triggerOutcome(ServerPlayer player, Entity redacted, ServerLevel level) {
        int outcome = random.nextInt(3);

        switch (outcome) {
            case 0: // Джампскер с задержкой
                // getLookAngle includes pitch, so looking up or down shortens the horizontal
                // distance; the height comes from the player instead.
                Vec3 jumpPos = player.position().add(player.getLookAngle().scale(1.2));
                redacted.teleportTo(jumpPos.x, player.getY(), jumpPos.z);
                level.playSound(null, player.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "jumpscare")), SoundSource.HOSTILE, 1.5f, 0.9f);
                // The timer is read by onPlayerTick, which keeps the player facing the entity
                // until it reaches zero.
                jumpscareTimer.put(redacted.getUUID(), 20); // 20 тиков = 1 сек страха
                break;
            case 1:
                spawnMimic(player, redacted, level, "the_unknown");
                break;
            case 2:
                spawnMimic(player, redacted, level, "theendisnearhostile");
                break;
        }
    }

    /**
     * Discards the redacted first, then spawns the named type at its block position. A Mob result
     * is aimed at the player, recorded in EntityBehavior.lockedTargets under the player's UUID,
     * and the player is turned to face it. A missing type sends a red error message to the player
     * instead.
     */
    private static void spawnMimic(ServerPlayer player, Entity redacted, ServerLevel level, String mimicId) {
        redacted.discard();
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("we_hate_you", mimicId);
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id);
        if (type != null) {
            Entity mimic = type.spawn(level, BlockPos.containing(redacted.getX(), redacted.getY(), redacted.getZ()), MobSpawnType.EVENT);
            if (mimic instanceof Mob mob) {
                mob.setTarget(player);
                EntityBehavior.lockedTargets.put(player.getUUID(), mob.getUUID());
                player.lookAt(EntityAnchorArgument.Anchor.EYES, mob.getEyePosition());
            }
        } else {
            player.sendSystemMessage(Component.literal("ERROR: " + mimicId + " not found!").withStyle(ChatFormatting.RED));
        }
    }

    /**
     * Discards each stored block that is still alive and removes the entry; an unknown UUID does
     * nothing, so a second call has no further effect.
     */
    private static void cleanupFloatingBlocks(UUID entityUuid) {
        if (activeFloatingBlocks.containsKey(entityUuid)) {
            for (Entity b : activeFloatingBlocks.get(entityUuid)) if (b.isAlive()) b.discard();
            activeFloatingBlocks.remove(entityUuid);
        }
    }

    /**
     * True when the angle between the player's look and the line from their eyes to the target's
     * eyes is under about 23 degrees, since arccos 0.92 is roughly 23 degrees; distance and blocks
     * in between are not checked.
     */
    private static boolean isPlayerLookingAt(ServerPlayer player, Entity target) {
        Vec3 viewVec = player.getViewVector(1.0f).normalize();
        Vec3 targetVec = target.getEyePosition().subtract(player.getEyePosition()).normalize();
        return viewVec.dot(targetVec) > 0.92;
    }
}
