/*
 * Places the structure template we_hate_you:player_base once per world, at a random moment, and
 * plays loud cave sounds at it. The site is on the surface, 150 to 349 blocks from a random
 * overworld player on each horizontal axis. A SavedData record in the overworld's data storage
 * holds whether this has happened, so after a successful placement the server tick handler returns
 * at once, across restarts too. If the template is not found the flag stays false and later ticks
 * keep rolling.
 */
package net.mcreator.wehateyou;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class PlayerBaseSpawnerEvent {
    /**
     * A java.util.Random separate from the level's random source, used for the roll, the target,
     * the offsets and the sound pitch.
     */
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (event.getServer() == null) return;
        // Everything runs against the overworld, so level.players() below lists only overworld
        // players.
        ServerLevel level = event.getServer().overworld();

        // Получение сохранённых данных трекера
        BaseTracker tracker = level.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(BaseTracker::new, BaseTracker::load, null),
                "wehateyou_basetracker"
        );

        // The tracker is created with hasSpawned false on first use; once it is true, this returns
        // before any roll.
        if (tracker.hasSpawned) return;

        // One chance in 150000 per server tick; at 20 ticks per second that averages about two
        // hours of play.
        if (random.nextInt(150000) == 0) {
            List<ServerPlayer> players = level.players();
            if (players.isEmpty()) return;

            ServerPlayer target = players.get(random.nextInt(players.size()));
            // The magnitude is 150 to 349 with a random sign; for example a roll of 100 and a
            // negative sign gives -250.
            int offsetX = (random.nextBoolean() ? 1 : -1) * (150 + random.nextInt(200));
            int offsetZ = (random.nextBoolean() ? 1 : -1) * (150 + random.nextInt(200));

            // The WORLD_SURFACE heightmap replaces the Y with the position just above the highest
            // non-air block in that column.
            BlockPos targetPos = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, target.blockPosition().offset(offsetX, 0, offsetZ));


            ResourceLocation templateName = ResourceLocation.fromNamespaceAndPath("we_hate_you", "player_base");
            StructureTemplate template = level.getStructureManager().get(templateName).orElse(null);

            if (template != null) {
                // Отступаем на 1 блок вниз от поверхности
                BlockPos finalPos = targetPos.below(1);

                // Default settings place the template with no rotation or mirroring, its origin at
                // finalPos.
                StructurePlaceSettings settings = new StructurePlaceSettings();
                // Спавним структуру (флаг 2)
                template.placeInWorld(level, finalPos, finalPos, settings, level.getRandom(), 2);

                // Five overlapping plays at volume 5 carry the cave sound much farther than volume
                // 1; each gets a pitch from 0.5 to 1.5.
                for (int i = 0; i < 5; i++) {
                    level.playSound(null, finalPos,
                            BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("minecraft:ambient.cave")),
                            SoundSource.MASTER, 5.0F, 0.5F + random.nextFloat());
                }

                // The flag is set only after placement, and setDirty marks the record so it is
                // written when the level saves.
                tracker.hasSpawned = true;
                tracker.setDirty();
            }
        }
    }

    // Класс-хранилище
    public static class BaseTracker extends SavedData {
        /**
         * Written under the key hasSpawned by save and read back by load; a missing key reads as
         * false.
         */
        public boolean hasSpawned = false;

        public static BaseTracker load(CompoundTag tag, HolderLookup.Provider provider) {
            BaseTracker data = new BaseTracker();
            data.hasSpawned = tag.getBoolean("hasSpawned");
            return data;
        }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
            tag.putBoolean("hasSpawned", hasSpawned);
            return tag;
        }
    }
}
