/*
 * Spawns a custom hostile mob near a player who goes below Y = -20, at most once per 36000 game
 * ticks per player, and removes it when they climb back above that depth. The player tick handler
 * keeps two maps keyed by player UUID: the game time of the last spawn attempt and the spawned
 * entity. The entity tick handler lets any mob of that type break blocks around itself while its
 * target stays deep and removes it once the target is not, while the damage handler zeroes its
 * suffocation damage so it can stand inside walls.
 */
package net.mcreator.wehateyou;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class UnknownStalkerEvent {

    // Хранилище времени для Кулдауна (Игровые тики)
    private static final Map<UUID, Long> spawnCooldowns = new HashMap<>();

    //Хранилище ссылок на живых мобов
    private static final Map<UUID, Entity> activeUnknowns = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server-side players are handled, so both maps are read and written from server
        // ticks.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        UUID uuid = player.getUUID();
        Entity activeEntity = activeUnknowns.get(uuid);

        // 1. ЛОГИКА СПАВНА
        // Если игрок ниже Y = -20
        if (player.getY() < -20) {
            long currentTime = player.level().getGameTime();

            // Проверяем, нет ли ЖИВОГО моба, а не просто наличие записи в мапе
            if (activeEntity == null || !activeEntity.isAlive()) {
                // Проверка кулдауна
                if (currentTime - spawnCooldowns.getOrDefault(uuid, 0L) > 36000) {
                    spawnTheUnknown(player);
                    // The time is recorded even when spawnTheUnknown finds no entity type or gets
                    // back a non-Mob, so a failed attempt still waits out the full cooldown.
                    spawnCooldowns.put(uuid, currentTime);
                }
            }
        } else {
            // 2. ЛОГИКА ПРОПАЖИ
            // Если игрок выше -20, а мы видим активную сущность — удаляем её
            if (activeEntity != null && activeEntity.isAlive()) {
                // discard removes the entity without a death, and dropping the entry means the
                // next trip down is gated by the cooldown alone.
                activeEntity.discard();
                activeUnknowns.remove(uuid);
            }
        }
    }

    /**
     * Picks a random block near the player: nextInt(10) - 5 gives x and z offsets from -5 to 4,
     * and nextInt(5) - 2 gives a y offset from -2 to 2.
     */
    private static void spawnTheUnknown(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        // Случайная точка рядом с игроком
        BlockPos spawnPos = player.blockPosition().offset(
                level.random.nextInt(10) - 5,
                level.random.nextInt(5) - 2,
                level.random.nextInt(10) - 5
        );

        // ID сущности
        ResourceLocation entityID = ResourceLocation.fromNamespaceAndPath("we_hate_you", "the_unknown");
        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(entityID);

        // BuiltInRegistries.ENTITY_TYPE is a defaulted registry, so get alone would return its
        // default type for a missing id; containsKey confirms the custom type is really
        // registered.
        if (entityType != null && BuiltInRegistries.ENTITY_TYPE.containsKey(entityID)) {
            Entity unknown = entityType.spawn(level, spawnPos, MobSpawnType.EVENT);

            // A spawn that returns null or a non-Mob stores nothing, so no chase or sounds follow
            // and the next try waits for the cooldown.
            if (unknown instanceof Mob mob) {
                // Сохраняем ссылку на моба для этого игрока
                activeUnknowns.put(player.getUUID(), mob);

                // 1. МГНОВЕННАЯ АГРЕССИЯ
                mob.setTarget(player);

                // 2. АУДИО-ЭФФЕКТЫ ВОКРУГ
                level.playSound(null, spawnPos, SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 1.5f, 0.5f);
                // These two level sounds reach anyone near the spawn point; the packets that
                // follow go only to this player, positioned on them.
                level.playSound(null, spawnPos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 1.0f, 0.8f);
                // --- 1. ЗВУК НАПУГИВАНИЯ ---
                player.connection.send(new ClientboundSoundPacket(
                        BuiltInRegistries.SOUND_EVENT.wrapAsHolder(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("we_hate_you:jumpscare"))),
                        SoundSource.HOSTILE,
                        player.getX(), player.getY(), player.getZ(), // Координаты прямо на игроке
                        1.5f, 1.0f, // Громкость 1.5, питч 1.0
                        level.getRandom().nextLong()
                ));

                // --- 2. МУЗЫКА ПОГОНИ ---
                player.connection.send(new ClientboundSoundPacket(
                        BuiltInRegistries.SOUND_EVENT.wrapAsHolder(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("we_hate_you:theendisnearchaseost"))),
                        SoundSource.HOSTILE,
                        player.getX(), player.getY(), player.getZ(), // Тоже на игроке
                        1.0f, 1.0f,
                        level.getRandom().nextLong()
                ));
            }
        }
    }

    // Обработчик разрушения блоков
    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        // Block breaking and removal must happen on the server, which owns the world state.
        if (entity.level().isClientSide()) return; // Только на сервере

        // Matching is by the entity type's string form, so every entity whose type string contains
        // "the_unknown" is handled, including ones not spawned by spawnTheUnknown.
        if (entity.getType().toString().contains("the_unknown") && entity instanceof Mob mob) {
            ServerLevel level = (ServerLevel) mob.level();

            // 1. ЛОГИКА ИСПАРЕНИЯ
            LivingEntity target = mob.getTarget();
            // A mob with no target does nothing here; once its target is at or above Y = -20 it
            // removes itself, whether or not it is the one tracked in activeUnknowns.
            if (target != null) {
                if (target.getY() >= -20) {
                    mob.discard();
                    return;
                }

                // 2. ЛОГИКА РАЗРУШЕНИЯ (БЕЗ ПАДЕНИЯ)
                BlockPos mobPos = mob.blockPosition();
                // Проверяем область 3x3x3
                for (int x = -1; x <= 1; x++) {
                    // The box spans x and z from -1 to 1 and y from 0 to 2 around the mob's feet,
                    // 27 positions in all; y starts at 0, so nothing below the mob's feet is
                    // broken.
                    for (int y = 0; y <= 2; y++) {
                        for (int z = -1; z <= 1; z++) {
                            BlockPos checkPos = mobPos.offset(x, y, z);

                            // Главное условие: мы НЕ трогаем блок под ним (checkPos.below())
                            if (!checkPos.equals(mobPos.below())) {
                                BlockState state = level.getBlockState(checkPos);
                                // A negative destroy speed marks unbreakable blocks such as
                                // bedrock, which are skipped; destroyBlock with false drops no
                                // item.
                                if (!state.isAir() && state.getDestroySpeed(level, checkPos) >= 0) {
                                    // Ломаем блок без выпадения предмета
                                    level.destroyBlock(checkPos, false);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onDamage(LivingDamageEvent.Pre event) {
        // 1. Проверяем, что тот, кто получает урон — это The Unknown
        // Мы проверяем ID сущности, а не класс
        if (event.getEntity().getType().toString().contains("the_unknown")) {
            // 2. Урон от застревания в блоках обнуляется
            if (event.getSource().is(DamageTypes.IN_WALL)) {
                // Zeroing the amount on the Pre event turns each suffocation hit into no damage,
                // so the mob survives inside blocks it has not yet broken.
                event.setNewDamage(0);
            }
        }
    }



}
