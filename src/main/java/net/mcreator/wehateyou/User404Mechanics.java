/*
 * Runs a nightly scripted visitor in the overworld once game time passes 72000 ticks, driven
 * entirely by the level tick and static flags shared across calls and held only in memory. Each
 * morning a 14 in 100 roll decides whether a fake player joins at dusk, and on success a warning
 * track plays while normal music is cut off for its length. While the visitor is active, one
 * random event hits a random player every 1800 ticks; the rarest starts a chase that spawns a mob
 * and ends with a fake leave message. Without a chase the visitor leaves near dawn.
 */
package net.mcreator.wehateyou;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class User404Mechanics {

    // --- НАСТРОЙКИ ---
    private static boolean is404SpawningTonight = false; // Запланирован ли визит ночью
    /**
     * Set in the morning window so the roll happens once per day, and cleared once time of day
     * reaches 100.
     */
    private static boolean hasRolledToday = false;       // Чтобы роллить вероятность один раз в день
    private static boolean isActive = false;             // Зашел ли он в игру (таймер начал работу)
    /**
     * Set when the visitor leaves, by chase end or at dawn, so the join check cannot fire again
     * that night; cleared at the next morning roll.
     */
    private static boolean hasLeftTonight = false;       // Вышел ли он уже (чтобы не спамить "вышел" каждую секунду)
    /**
     * Counts down from SONG_LENGTH_TICKS once the warning track starts; while it is positive,
     * music is stopped for every player once a second.
     */
    private static int warningMusicTimer = 0;
    /**
     * 1200 ticks is 60 seconds at 20 ticks per second.
     */
    private static final int SONG_LENGTH_TICKS = 1200;
    /**
     * Decremented only while the visitor is active and not chasing, so a chase pauses it.
     */
    private static int glitchTimer = 0;                  // Таймер до следующего ивента

    private static boolean isChasing = false;
    /**
     * Set to 1000 ticks, 50 seconds, when a chase starts.
     */
    private static int chaseTimer = 0;                   // Сколько тиков длится погоня
    /**
     * Discarded when the chase timer runs out, if the spawn produced an entity.
     */
    private static Entity physical404Instance = null;    // Ссылка на моба, чтобы удалить его позже

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        // Only the overworld drives the schedule, so the shared timers advance once per server
        // tick rather than once per loaded dimension.
        if (level.dimension() != Level.OVERWORLD) return;
        // Не работаем, пока не пройдет 72 000 тиков (3 игровых дня)
        long totalTime = level.getGameTime();
        // 72000 ticks is three 24000-tick days; game time keeps counting even when the time of day
        // is changed.
        if (totalTime < 72000) return;

        // Получаем время суток (0 - 24000)
        long timeOfDay = level.getDayTime() % 24000;

        // --- УПРАВЛЕНИЕ ВРЕМЕНЕМ МУЗЫКИ ---
        if (warningMusicTimer > 0) {
            warningMusicTimer--;

            // Раз в секунду (каждые 20 тиков) даем команду игрокам оборвать любую музыку
            if (warningMusicTimer % 20 == 0) {
                for (ServerPlayer player : level.players()) {
                    // Отправляем пакет остановки всех звуков категории MUSIC
                    player.connection.send(new ClientboundStopSoundPacket(null, SoundSource.MUSIC));
                }
            }
        }

        // 1. УТРО (Старт нового дня / "Бросок кубика")
        if (timeOfDay >= 0 && timeOfDay < 100 && !hasRolledToday) {
            // The 0 to 99 window spans many ticks, so the flag stops repeat rolls inside it; all
            // visit state is reset here, ending any visit still running from the night before.
            hasRolledToday = true;
            // Сбрасываем все статусы на старте нового дня
            isActive = false;
            hasLeftTonight = false;
            isChasing = false;
            is404SpawningTonight = false;

            // nextInt(100) returns 0 to 99, so values 0 to 13 schedule a visit, a 14 in 100
            // chance.
            if (level.random.nextInt(100) < 14) {
                is404SpawningTonight = true;
                SoundEvent warningSound = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("we_hate_you:warning_day"));

                if (warningSound != null) {
                    // The music timer starts only when the custom sound is registered, while the
                    // visit is scheduled either way.
                    warningMusicTimer = SONG_LENGTH_TICKS;
                    // Перебираем всех игроков мира
                    for (ServerPlayer player : level.players()) {
                        // Сначала глушим текущую музыку
                        player.connection.send(new ClientboundStopSoundPacket(null, SoundSource.MUSIC));
                        // Играем файл
                        level.playSound(null, player.blockPosition(), warningSound, SoundSource.RECORDS, 1.0f, 1.0f);
                    }
                }
            }
        }

        // 2. ЕЩЕ УТРО (Сброс, чтобы на следующий день снова бросить кубик)
        if (timeOfDay >= 100) {
            // Re-arms the morning roll for the next time the day time wraps from 23999 back into 0
            // to 99.
            hasRolledToday = false;
        }

        // 3. ВХОД В ИГРУ (13000 тиков)
        if (timeOfDay >= 13000 && timeOfDay < 13100 && is404SpawningTonight && !isActive && !hasLeftTonight) {
            isActive = true;
            glitchTimer = 1800; // Первая гитча через 1.5 минуты после входа
            level.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("user_404 has joined the game").withStyle(ChatFormatting.YELLOW), false);
        }

        // 4. РАБОТА ГЕНЕРАТОРА СОБЫТИЙ
        if (isActive && !level.players().isEmpty()) {
            // A new random player is picked every tick but is used only on the tick a glitch event
            // fires.
            ServerPlayer anyPlayer = level.players().get(level.random.nextInt(level.players().size()));

            // ЛОГИКА ПОГОНИ
            if (isChasing) {
                chaseTimer--;

                // After 1000 ticks the chase ends with a leave message at whatever time of day it
                // is, and the visitor stays gone until the next roll.
                if (chaseTimer <= 0) {
                    if (physical404Instance != null) physical404Instance.discard();
                    isChasing = false;
                    isActive = false;
                    hasLeftTonight = true;

                    level.getServer().getPlayerList().broadcastSystemMessage(
                            Component.literal("user_404 has left the game").withStyle(ChatFormatting.YELLOW), false);
                }
            } else {
                // ЛОГИКА ГИТЧЕЙ
                glitchTimer--;
                if (glitchTimer <= 0) {
                    triggerRandomEvent(level, anyPlayer);
                    glitchTimer = 1800; // Следующие 1.5 минуты
                }
            }
        }

        // 5. ВЫХОД (20500 тиков, если не в погоне)
        if (!isChasing && timeOfDay >= 20500 && timeOfDay < 20600 && isActive) {
            // A chase that covers the 20500 to 20599 window skips this exit, and the chase end
            // posts the leave message instead.
            isActive = false;
            hasLeftTonight = true;
            level.getServer().getPlayerList().broadcastSystemMessage(
                    Component.literal("user_404 has left the game").withStyle(ChatFormatting.YELLOW), false);
        }
    }

    /**
     * Rolls 0 to 99 once and picks by cumulative ranges: 0 to 2 chase, 3 to 26 light removal, 27
     * to 50 sign, 51 to 74 tunnel, 75 to 99 item, that is 3, 24, 24, 24 and 25 in 100.
     */
    private static void triggerRandomEvent(ServerLevel level, ServerPlayer player) {
        int eventType = level.random.nextInt(100);

        if (eventType < 3) { // 3% ПОГОНЯ
            isChasing = true;
            chaseTimer = 1000;
            // The mob appears 15 blocks ahead in the player's horizontal facing direction, at the
            // player's own height.
            BlockPos spawnPos = player.blockPosition().relative(player.getDirection(), 15);
            EntityType<?> user404Type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("we_hate_you:user_404"));
            if (user404Type != null) {
                physical404Instance = user404Type.spawn(level, spawnPos, MobSpawnType.EVENT);
            }
        }
        else if (eventType < 27) { // 24% УДАЛЕНИЕ ФАКЕЛОВ И ФОНАРЕЙ
            BlockPos center = player.blockPosition();
            SoundEvent thunder = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.lightning_bolt.thunder"));
            if (thunder != null) {
                level.playSound(null, center, thunder, SoundSource.AMBIENT, 5.0f, 0.5f);
            }

            // Scans a 41-block cube centred on the player, 68,921 positions, turning standing
            // torches, wall torches and lanterns into air with neighbour and client updates.
            for (int x = -20; x <= 20; x++) {
                for (int y = -20; y <= 20; y++) {
                    for (int z = -20; z <= 20; z++) {
                        BlockPos pos = center.offset(x, y, z);
                        if (level.getBlockState(pos).is(Blocks.TORCH) || level.getBlockState(pos).is(Blocks.WALL_TORCH) || level.getBlockState(pos).is(Blocks.LANTERN)) {
                            level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                        }
                    }
                }
            }
        }
        else if (eventType < 51) { // 24% ТАБЛИЧКА
            // Starts 3 blocks ahead of the player and moves down until it meets a block that
            // renders as solid or reaches y = -64, then places the sign on top of it.
            BlockPos pos = player.blockPosition().relative(player.getDirection(), 3);
            while (!level.getBlockState(pos).isSolidRender(level, pos) && pos.getY() > -64) pos = pos.below();

            BlockPos signPos = pos.above();
            level.setBlockAndUpdate(signPos, Blocks.OAK_SIGN.defaultBlockState());

            SoundEvent wood = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("block.wood.place"));
            if (wood != null) {
                level.playSound(null, signPos, wood, SoundSource.BLOCKS, 4.0f, 0.5f);
            }

            // The sign's block entity exists only after the block is placed, so the text is
            // written afterwards; true selects the front side.
            if (level.getBlockEntity(signPos) instanceof SignBlockEntity sign) {
                // Пишем текст в первую строку лицевой стороны
                sign.updateText(text -> text.setMessage(0, Component.literal("i want to go home")), true);
            }
        }
        else if (eventType < 75) { // 24% TUNNEL
            // Picks the player's chunk or one of its eight neighbours by an offset of -1, 0 or 1
            // on each axis; chunk x = 3 with a roll of 2 gives cX = 4 and a start block x of 64.
            int cX = player.chunkPosition().x + (level.random.nextInt(3) - 1);
            int cZ = player.chunkPosition().z + (level.random.nextInt(3) - 1);
            BlockPos start = new BlockPos(cX * 16, -64, cZ * 16);

            SoundEvent cave = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("ambient.cave"));
            if (cave != null) {
                level.playSound(null, player.blockPosition(), cave, SoundSource.AMBIENT, 5.0f, 0.5f);
            }

            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // 384 layers from y = -64 reach y = 319, so the column is 16 * 16 * 384 =
                    // 98,304 blocks, each set with full updates in one tick.
                    for (int y = 0; y < 384; y++) { // вырезаем всё до самого неба
                        // Очищаем блоки, устанавливая воздух
                        level.setBlockAndUpdate(start.offset(x, y, z), Blocks.AIR.defaultBlockState());
                    }
                }
            }
        }
        else { // 25% ТЕЛО
            Item customItem = BuiltInRegistries.ITEM.get(ResourceLocation.parse("we_hate_you:dead_body"));

            if (customItem != null) {
                // spawnAtLocation drops the stack as an item entity at the player's position.
                player.spawnAtLocation(new ItemStack(customItem));

                SoundEvent pickup = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.withDefaultNamespace("entity.item.pickup"));
                if (pickup != null) {
                    level.playSound(null, player.blockPosition(), pickup, SoundSource.PLAYERS, 1.0f, 0.5f);
                }
            }
        }
    }
}
