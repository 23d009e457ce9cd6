/*
 * Rolls five independent events on each server player tick from day 2 on. They are a step sound
 * behind the player, one point of generic damage, a write to two static fields of
 * Error00x0InterfaceLogic, a cross of crying obsidian and netherrack 40 blocks overhead, and the
 * award of one of three we_hate_you advancements. Each event passes on a 1 in N roll, where N
 * falls linearly with the day number down to a fixed floor, so the events grow more frequent as
 * the world ages. No state is kept here between ticks.
 */
package net.mcreator.wehateyou;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class RandomEvents {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.serverLevel();
            long currentDay = level.getDayTime() / 24000L;

            if (currentDay < 2L) return;

            // 1. ШАГИ ЗА СПИНОЙ
            long footstepRarity = Math.max(6000L, 15000L - (currentDay * 150L));
            // N starts at 15000 and drops by 150 per day to a floor of 6000; for example day 20
            // gives 15000 - 3000 = 12000, and from day 60 on N stays at 6000. Every N here is at
            // most 1000000, so the int cast always fits.
            if (level.getRandom().nextInt((int)footstepRarity) == 0) {
                double angle = Math.toRadians(player.getYRot());
                // sin and -cos of the yaw point opposite to the look, so the sound lands two blocks
                // behind the player on the horizontal plane.
                BlockPos footPos = BlockPos.containing(player.getX() + Math.sin(angle) * 2, player.getY(), player.getZ() - Math.cos(angle) * 2);
                // Walks down from the player's block through air until it reaches a non-air block
                // or the world's minimum build height, so the step sound matches the ground even
                // while the player jumps or falls.
                BlockPos standPos = player.blockPosition();
                while(level.getBlockState(standPos).isAir() && standPos.getY() > level.getMinBuildHeight()) standPos = standPos.below();
                BlockState standState = level.getBlockState(standPos);
                // If the column is air all the way down, no sound plays.
                if(!standState.isAir()) {
                    SoundType soundType = standState.getSoundType();
                    level.playSound(null, footPos, soundType.getStepSound(), SoundSource.PLAYERS, 1.0f, 1.0f);
                }
            }

            // 2. HURT GLITCH
            long damageRarity = Math.max(15000L, 50000L - (currentDay * 400L));
            // N drops from 50000 by 400 per day and reaches its floor of 15000 on day 88.
            if (level.getRandom().nextInt((int)damageRarity) == 0) {
                player.hurt(player.damageSources().generic(), 1.0f);
            }

            // 3. ERROR 0x0 GLITCH
            long glitchRarity = Math.max(50000L, 200000L - (currentDay * 1500L));
            // N reaches its floor of 50000 on day 100; the roll sets activeScreen to 1 to 4 and
            // flashTimer to 8, both static fields.
            if (level.getRandom().nextInt((int)glitchRarity) == 0) {
                Error00x0InterfaceLogic.activeScreen = level.getRandom().nextInt(4) + 1;
                Error00x0InterfaceLogic.flashTimer = 8;
                level.playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_TELEPORT, SoundSource.AMBIENT, 0.2f, 0.1f);
            }

            // 4. КРЕСТ В НЕБЕ
            long crossRarity = Math.max(300000L, 1000000L - (currentDay * 5000L));
            // N reaches its floor of 300000 on day 140.
            if (level.getRandom().nextInt((int)crossRarity) == 0) {
                spawnSkyCross(level, player);
            }

            // 5. СКРЫТЫЕ ДОСТИЖЕНИЯ
            long achRarity = Math.max(80000L, 250000L - (currentDay * 1000L));
            // N reaches its floor of 80000 on day 170.
            if (level.getRandom().nextInt((int)achRarity) == 0) {
                grantRandomGlitchAdvancement(player);
            }
        }
    }

    /**
     * Picks one of three ids with equal odds. If the server knows that advancement and the player
     * has not finished it, every remaining criterion is awarded, so it completes at once. An
     * unknown id or a finished advancement does nothing.
     */
    private static void grantRandomGlitchAdvancement(ServerPlayer player) {
        String[] achievements = {"iseeyouach", "iamhereach", "ithurtsach"};
        String picked = achievements[player.level().getRandom().nextInt(achievements.length)];
        ResourceLocation achId = ResourceLocation.fromNamespaceAndPath("we_hate_you", picked);
        AdvancementHolder advancement = player.server.getAdvancements().get(achId);
        if (advancement != null) {
            AdvancementProgress progress = player.getAdvancements().getOrStartProgress(advancement);
            if (!progress.isDone()) {
                for (String criterion : progress.getRemainingCriteria()) {
                    player.getAdvancements().award(advancement, criterion);
                }
            }
        }
    }

    /**
     * Builds a 7-block vertical column of crying obsidian 37 to 43 blocks above the player and a
     * 5-block east-west bar of netherrack 41 blocks up, whose middle block replaces the column
     * block at that height. Whatever stood there is overwritten, then thunder plays at the player;
     * flag 3 updates neighbours and sends the change to clients.
     */
    private static void spawnSkyCross(ServerLevel level, ServerPlayer player) {
        BlockPos center = player.blockPosition().above(40);
        for(int y = -3; y <= 3; y++) level.setBlock(center.above(y), Blocks.CRYING_OBSIDIAN.defaultBlockState(), 3);
        for(int x = -2; x <= 2; x++) level.setBlock(center.above(1).east(x), Blocks.NETHERRACK.defaultBlockState(), 3);
        level.playSound(null, player.blockPosition(), SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 1.0f, 0.5f);
    }
}
