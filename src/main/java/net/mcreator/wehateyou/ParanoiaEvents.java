/*
 * Plays small scares on each server player tick once the world reaches day 2. A player who stops
 * moving may hear a footstep behind them, and a nearby closed non-iron door, trapdoor or fence
 * gate may be forced open. Below Y 0 the player may also hear a distant stone-break sound, and one
 * torch behind their back may be turned into a dropped item. The only state kept between ticks is
 * a boolean in the player's persistent data that records whether they were moving on the previous
 * tick. Each effect has its own random roll, and the door and torch effects return after acting,
 * so no later effect runs in that tick.
 */
package net.mcreator.wehateyou;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ParanoiaEvents {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server players pass, so block changes and sounds always start on the server and
        // client-side ticks do nothing.
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = player.serverLevel();
            // A day is 24000 ticks, so integer division gives the day index; for example day time
            // 50000 gives day 2, which passes the check below.
            long currentDay = level.getDayTime() / 24000L;

            if (currentDay < 2L) return;

            // 1. ШАГИ СПИНОЙ
            boolean isMoving = player.getDeltaMovement().horizontalDistanceSqr() > 0.001;
            // Reads the flag written at the end of this section on the previous tick; a missing
            // key reads as false, so a player's first tick never counts as a stop.
            boolean wasMoving = player.getPersistentData().getBoolean("paranoia_was_moving");
            // Fires only on the tick the player goes from moving to still, and then only on a 1 in
            // 50 roll; moving means squared horizontal speed above 0.001, about 0.03 blocks per
            // tick.
            if (!isMoving && wasMoving && level.random.nextInt(50) == 0) {
                BlockState stateUnder = level.getBlockState(player.blockPosition().below());
                if (!stateUnder.isAir()) {
                    // The sound uses the step sound of the block under the player and is placed
                    // one block opposite their facing direction; with a null player argument every
                    // nearby client hears it, this player included.
                    level.playSound(null, player.blockPosition().relative(player.getDirection().getOpposite(), 1),
                            stateUnder.getSoundType().getStepSound(), SoundSource.PLAYERS, 0.8F, 1.0F);
                }
            }
            // Written after the check so that the next tick compares against this tick's movement.
            player.getPersistentData().putBoolean("paranoia_was_moving", isMoving);

            // 2. ТИХИЙ СКРИП (Rare Door Glitch)
            if (level.random.nextInt(24000) == 0) {
                BlockPos center = player.blockPosition();
                for (int x = -10; x <= 10; x++) {
                    for (int y = -5; y <= 5; y++) {
                        for (int z = -10; z <= 10; z++) {
                            BlockPos checkPos = center.offset(x, y, z);
                            BlockState state = level.getBlockState(checkPos);

                            // Iron doors and iron trapdoors never qualify; every other door,
                            // trapdoor or fence gate block does.
                            if ((state.getBlock() instanceof DoorBlock || state.getBlock() instanceof TrapDoorBlock || state.getBlock() instanceof FenceGateBlock)
                                    && !state.is(Blocks.IRON_DOOR) && !state.is(Blocks.IRON_TRAPDOOR)) {
                                // Only a closed block that has the OPEN property is opened; open
                                // ones are skipped and the scan goes on.
                                if (state.hasProperty(BlockStateProperties.OPEN) && !state.getValue(BlockStateProperties.OPEN)) {
                                    level.setBlockAndUpdate(checkPos, state.setValue(BlockStateProperties.OPEN, true));
                                    level.playSound(null, checkPos, SoundEvents.WOODEN_DOOR_OPEN, SoundSource.BLOCKS, 1.0F, level.random.nextFloat() * 0.1F + 0.9F);
                                    // Stops at the first closed block in scan order (x, then y,
                                    // then z, from the lowest), so at most one opens, and the
                                    // underground effects are skipped this tick.
                                    return;
                                }
                            }
                        }
                    }
                }
            }

            // --- ЭФФЕКТЫ ПОДЗЕМЕЛЬЯ / НИЖЕ 0 ---
            if (player.getY() < 0) {

                // 3. УДАР КИРКОЙ (Глухое эхо в коридорах)
                if (level.random.nextInt(12000) == 0) {
                    // Each horizontal offset is 4 to 7 blocks with a random sign and the vertical
                    // offset is -1 to 1, so the sound lands in a ring around the player; for
                    // example a roll of 2 with a negative sign gives x offset -6.
                    BlockPos phantomPos = player.blockPosition().offset(
                            (level.random.nextInt(4) + 4) * (level.random.nextBoolean() ? 1 : -1),
                            level.random.nextInt(3) - 1,
                            (level.random.nextInt(4) + 4) * (level.random.nextBoolean() ? 1 : -1)
                    );
                    level.playSound(null, phantomPos, SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 1.5F, 0.8F);
                }

                // 4. КРАЖА ФАКЕЛОВ (Phantom Torch) - ТОЛЬКО ЗА СПИНОЙ
                if (level.random.nextInt(18000) == 0) { // Раз в ~15 минут
                    // The torch scan reads 31 by 11 by 31 = 10571 positions, only on the 1 in
                    // 18000 roll.
                    BlockPos center = player.blockPosition();

                    // Сканируем небольшой радиус поиска
                    for (int x = -15; x <= 15; x++) {
                        for (int y = -5; y <= 5; y++) {
                            for (int z = -15; z <= 15; z++) {
                                BlockPos checkPos = center.offset(x, y, z);
                                BlockState state = level.getBlockState(checkPos);

                                // Проверяем, что это обычный или настенный факел
                                if (state.is(Blocks.TORCH) || state.is(Blocks.WALL_TORCH)) {

                                    // ПРОВЕРКА: находится ли факел ЗА спиной?
                                    Vec3 viewVec = player.getViewVector(1.0F).normalize();
                                    // Runs from the player's feet to the torch block's corner;
                                    // after normalising, the dot product below is the cosine of
                                    // the angle to the look direction.
                                    Vec3 targetVec = new Vec3(checkPos.getX() - player.getX(), checkPos.getY() - player.getY(), checkPos.getZ() - player.getZ()).normalize();

                                    // dot < 0 означает угол > 90 градусов (точно сзади или сбоку)
                                    // Это гарантирует, что факел пропадает за пределами обзора
                                    if (viewVec.dot(targetVec) < 0) {

                                        // Удаляем факел
                                        level.setBlockAndUpdate(checkPos, Blocks.AIR.defaultBlockState());

                                        // Звук падения предмета
                                        level.playSound(null, checkPos, SoundEvents.WOOD_PLACE, SoundSource.BLOCKS, 0.5F, 1.0F);

                                        // Сбрасываем предмет
                                        ItemEntity droppedTorch = new ItemEntity(level,
                                                checkPos.getX() + 0.5, checkPos.getY() + 0.5, checkPos.getZ() + 0.5,
                                                new ItemStack(Items.TORCH));
                                        // The torch comes back as an item entity at the block
                                        // centre, so the player can pick it up again.
                                        level.addFreshEntity(droppedTorch);

                                        return; // Крадем только один факел за раз
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
