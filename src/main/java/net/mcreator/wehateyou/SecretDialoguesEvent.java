/*
 * Listens to server chat and, when a lowercased message contains certain phrases, schedules fake
 * chat lines from invented senders or a scripted run of sounds, effects and block removal aimed at
 * the speaker. One daemon scheduler supplies the delays, and each delayed task hands its game work
 * to the server thread through execute, so the chat handler itself returns at once. Several
 * triggers can fire for one message, since each phrase check is a separate if rather than an
 * else-if chain.
 */
package net.mcreator.wehateyou;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber
public class SecretDialoguesEvent {

    // Планировщик для задержек (например, чтобы User_404 не писал сразу)
    // Its thread is a daemon, so it never keeps the process alive after the server stops; each
    // task hands its work to the server thread.
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    });

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        // Lowercasing makes every phrase check case-insensitive, which is why all the phrases
        // below are written in lower case.
        String message = event.getRawText().toLowerCase();
        ServerPlayer player = event.getPlayer();
        // Captured here so the delayed sound tasks can still draw packet seeds from this world's
        // random source after the handler has returned.
        Level world = player.level();

        // --- СЕКРЕТНЫЙ ДИАЛОГ 1 ---
        if (message.contains("anyone") || message.contains("there?")) {
            // Matching is by substring, so a message such as "is anyone home" triggers this; the
            // last argument is a delay in seconds, not ticks.
            sendSecretMessage("User_404", "I... c-can't... r-remember my n-name...", ChatFormatting.OBFUSCATED, 3);
        }

        // --- СЕКРЕТНЫЙ ДИАЛОГ 2 ---
        if (message.contains("bedrock") || message.contains("deep")) {
            sendSecretMessage("00x0", "Are you coming here?", ChatFormatting.GRAY, 5);
        }

        // --- ПАСХАЛКА ---
        if (message.contains("why did he do that?")) {
            sendSecretMessage("_redacted_", "BECAUSE HE LIKES HEARING SCREAMS.", ChatFormatting.DARK_RED, 2);
        }

        if (message.contains("what for") || message.contains("stop it")) {
            sendSecretMessage("SYSTEM", "Deletion is the only cure.", ChatFormatting.GOLD, 4);
        }

        // --- 1. СЕКРЕТНОЕ СОБЫТИЕ: ГОЛОС В ПЕЩЕРЕ ---
        if (message.contains("i know you're there") || message.contains("show yourself")) {
            // Durations are in ticks, so 300 is 15 seconds of darkness and 200 is 10 seconds of
            // slow falling at 20 ticks per second; the final false turns off the effect's visible
            // particles.
            player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 300, 0, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 200, 0, false, false));

            // Звук падения (12 звуков с нарастающим питчем)
            for (int i = 0; i < 12; i++) {
                // Pitch rises by 0.04 per step, from 0.3 at i = 0 to 0.74 at i = 11, while the
                // delay i * 150 spreads the twelve sounds over 1650 ms.
                float pitch = 0.3f + (i * 0.04f);
                // The packet goes only to this player's connection, so nobody else hears it, and
                // the position is read when the task runs, so the sound follows the player if they
                // move.
                scheduler.schedule(() -> player.getServer().execute(() -> {
                    player.connection.send(new ClientboundSoundPacket(
                            BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.AMBIENT_CAVE.value()),
                            SoundSource.AMBIENT, player.getX(), player.getY(), player.getZ(), 3.0f, pitch, world.getRandom().nextLong()));
                }), i * 150, TimeUnit.MILLISECONDS);
            }

            // Шаги
            scheduler.schedule(() -> player.getServer().execute(() -> { playStep(player, 3.0, 0, 3.0); }), 1000, TimeUnit.MILLISECONDS);
            // Like the step at 1000 ms, each footstep is placed relative to where the player
            // stands when the task runs, here 4 blocks along +Z, so the steps seem to move around
            // them.
            scheduler.schedule(() -> player.getServer().execute(() -> { playStep(player, 0, 0, 4.0); }), 1800, TimeUnit.MILLISECONDS);
            scheduler.schedule(() -> player.getServer().execute(() -> {
                playStep(player, -2.0, 0, 0);
                player.connection.send(new ClientboundSoundPacket(
                        BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.GHAST_WARN),
                        SoundSource.HOSTILE, player.getX(), player.getY(), player.getZ(), 0.7f, 0.4f, world.getRandom().nextLong()));
            }), 2800, TimeUnit.MILLISECONDS);

            // Финал
            scheduler.schedule(() -> {
                // Skips the whole finale when the player has no server reference at the moment
                // this task runs on the scheduler thread, 4.5 seconds after the chat.
                if (player.getServer() != null) {
                    Component bossTalk = Component.literal("Do you?")
                            .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD);

                    // The broadcast and block changes are handed to the server thread with execute
                    // instead of running on the scheduler thread.
                    player.getServer().execute(() -> {
                        player.getServer().getPlayerList().broadcastSystemMessage(bossTalk, false);
                        // Block removal touches the world, so it runs here on the server thread
                        // together with the broadcast that announces it.
                        deleteChunksAround(player);
                        player.connection.send(new ClientboundSoundPacket(
                                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.WITHER_DEATH),
                                SoundSource.HOSTILE, player.getX(), player.getY(), player.getZ(), 1.0f, 0.2f, world.getRandom().nextLong()));
                    });
                }
            }, 4500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Sets every block to air in a 33 by 33 column, 16 blocks each side of the player's x and z,
     * from the minimum to the maximum build height. Flag 2 sends the changes to clients without
     * neighbour updates.
     */
    private static void deleteChunksAround(ServerPlayer player) {
        // Используем игрока, чтобы получить ServerLevel
        ServerLevel level = player.serverLevel();
        BlockPos center = player.blockPosition();
        int radius = 16; // Зона "вокруг"

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                for (int y = level.getMinBuildHeight(); y <= level.getMaxBuildHeight(); y++) {
                    // atY replaces the y of the offset position, which is why the offset passes 0
                    // for y.
                    BlockPos target = center.offset(x, 0, z).atY(y);
                    level.setBlock(target, Blocks.AIR.defaultBlockState(), 2);
                }
            }
        }
    }

    /**
     * Sends a stone step sound to this player alone, at the given offset from their current
     * position.
     */
    private static void playStep(ServerPlayer player, double xOff, double yOff, double zOff) {
        player.connection.send(new ClientboundSoundPacket(
                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.STONE_STEP),
                SoundSource.HOSTILE, player.getX() + xOff, player.getY() + yOff, player.getZ() + zOff, 1.2f, 0.6f, player.level().getRandom().nextLong()));
    }

    /**
     * Builds a line styled like player chat, "<name> text", with only the name coloured, and
     * broadcasts it to all players after delay seconds.
     */
    private static void sendSecretMessage(String name, String text, ChatFormatting nameStyle, int delay) {
        scheduler.schedule(() -> {
            Component secretMessage = Component.literal("<")
                    .append(Component.literal(name).withStyle(nameStyle))
                    .append(Component.literal("> "))
                    .append(Component.literal(text).withStyle(ChatFormatting.WHITE));

            // The server is looked up when the task runs rather than captured earlier, and the
            // broadcast is dropped if none is running by then.
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server != null) {
                server.execute(() -> server.getPlayerList().broadcastSystemMessage(secretMessage, false));
            }
        }, delay, TimeUnit.SECONDS);
    }
}
