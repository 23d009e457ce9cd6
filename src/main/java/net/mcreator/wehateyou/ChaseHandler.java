package net.mcreator.wehateyou;

import java.util.UUID;

import net.mcreator.wehateyou.init.WeHateYouModEntities;
import net.mcreator.wehateyou.init.WeHateYouModSounds;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ChaseHandler {

    private static boolean countdownActive = false;
    private static boolean chaseActive = false;
    private static int tickCounter = 0;
    private static int seconds = 0;
    private static int chaseTicks = 0;
    private static Entity unknownEntity = null;
    // The player whose roll started the countdown; the counters run on that player's ticks.
    private static UUID chasedPlayer = null;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {

        Player player = event.getEntity();
        if (player.level().isClientSide()) return; 

        ServerPlayer serverPlayer = (ServerPlayer) player;
        // A countdown or chase whose player has left passes to the next player who ticks.
        if (chasedPlayer != null && serverPlayer.server.getPlayerList().getPlayer(chasedPlayer) == null) chasedPlayer = serverPlayer.getUUID();

        ServerLevel world = serverPlayer.serverLevel();
        long worldTime = world.getDayTime(); // Time in ticks (20 ticks = 1 second)
        
        long currentDay = worldTime / 24000L;
      
        long chaseRarity = Math.max(120000L, 1000000L - (currentDay * 10000L));

        if (!countdownActive && !chaseActive) {
            
            if (world.getRandom().nextInt((int) Math.min(Integer.MAX_VALUE, chaseRarity)) == 0) {
                countdownActive = true;
                chasedPlayer = serverPlayer.getUUID();
                seconds = 0;
                tickCounter = 0;
                serverPlayer.sendSystemMessage(Component.literal("hello"));
                world.playSound(null, serverPlayer.blockPosition(), WeHateYouModSounds.COUNTDOWN.get(), SoundSource.MUSIC, 1.0f, 1.0f);
            }
        }

        if (countdownActive && !chaseActive && serverPlayer.getUUID().equals(chasedPlayer)) {
            tickCounter++;

            if (tickCounter >= 20) {
                tickCounter = 0;
                seconds++;
                serverPlayer.sendSystemMessage(Component.literal(String.valueOf(seconds)));


                if (seconds >= 60) {
                    stopMusic(serverPlayer, WeHateYouModSounds.COUNTDOWN.get());
                    startChase(serverPlayer);
                }
            }
        }

        if (chaseActive && serverPlayer.getUUID().equals(chasedPlayer)) {
            chaseTicks++;
            // 60 seconds later
            if (chaseTicks >= (20 * 60)) {
                endChase(serverPlayer);
            }
        }
    }

    private static void startChase(ServerPlayer player) {
        ServerLevel world = player.serverLevel();

        countdownActive = false;
        chaseActive = true;
        chaseTicks = 0;

        world.playSound(null, player.blockPosition(), WeHateYouModSounds.CHASEAFTERCOUNTDOWN.get(), SoundSource.MUSIC, 1.0f, 1.0f);

        // Blindness
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 20 * 60, 0, false, false));

        double angle = Math.random() * 360;
        double rad = Math.toRadians(angle);
        double x = player.getX() + Math.cos(rad) * 60;
        double z = player.getZ() + Math.sin(rad) * 60;

        // The Unknown
        unknownEntity = WeHateYouModEntities.THE_UNKNOWN.get().spawn(world, null, null, player.blockPosition(), MobSpawnType.EVENT, true, true);

        if (unknownEntity != null) {
            unknownEntity.setPos(x, player.getY() + 20, z);
        }
    }

    private static void endChase(ServerPlayer player) {
        stopMusic(player, WeHateYouModSounds.CHASEAFTERCOUNTDOWN.get());
        player.removeEffect(MobEffects.BLINDNESS);

        if (unknownEntity != null && unknownEntity.isAlive()) {
            unknownEntity.discard();
        }

        resetState();
    }

    private static void stopMusic(ServerPlayer player, SoundEvent sound) {
        player.connection.send(new ClientboundStopSoundPacket(sound.getLocation(), SoundSource.MUSIC));
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (chaseActive && player.getUUID().equals(chasedPlayer)) {
            endChase(player);
            player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
            player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
            player.setItemSlot(EquipmentSlot.LEGS, ItemStack.EMPTY);
            player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        }
    }

    @SubscribeEvent
    public static void onEntityDeath(LivingDeathEvent event) {

        if (unknownEntity != null && event.getEntity() == unknownEntity) {
            if (event.getSource().getEntity() instanceof ServerPlayer player) {

                stopMusic(player, WeHateYouModSounds.CHASEAFTERCOUNTDOWN.get());
                player.removeEffect(MobEffects.BLINDNESS);
                player.sendSystemMessage(Component.literal("gnitrats ylno si siht tub snoitalutargnoc"));
            }

            resetState();
        }
    }

    private static void resetState() {
        countdownActive = false;
        chaseActive = false;
        tickCounter = 0;
        seconds = 0;
        chaseTicks = 0;
        unknownEntity = null;
        chasedPlayer = null;
    }
}
