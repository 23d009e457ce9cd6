/*
 * Runs on server ticks to drive several hostile mobs, choosing behavior by the path of each
 * entity's registry key. Each branch makes the mob chase the nearest server player within 64
 * blocks and strike within a set range. Kills by some of these mobs store the victim's UUID in
 * playerCrashTimers with a count of 0 and remove the mob. The player tick handler then advances
 * that count on the victim's own ticks and sends a chat message once it passes 15.
 */
package net.mcreator.wehateyou;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class EntityBehavior {

    public static final Map<UUID, UUID> lockedTargets = new HashMap<>();

    private static final Map<UUID, Integer> lifeTimers = new HashMap<>();
    /**
     * Maps a player UUID to the ticks since a kill; a second kill before the entry is removed
     * resets the count to 0.
     */
    private static final Map<UUID, Integer> playerCrashTimers = new HashMap<>();

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            if (playerCrashTimers.containsKey(player.getUUID())) {
                int crashTick = playerCrashTimers.get(player.getUUID()) + 1;
                playerCrashTimers.put(player.getUUID(), crashTick);
                // Counting from the 0 stored at the kill, the 16th following tick makes crashTick
                // 16, the first value above 15, so the message is sent once and the entry is
                // dropped.
                if (crashTick > 15) {
                    player.sendSystemMessage(Component.literal("0xFATAL_BREACH"));
                    playerCrashTimers.remove(player.getUUID());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        // Only the path is compared, so a type from any namespace with a matching path gets the
        // same behavior; the branches are tried in order and the first match wins.
        String name = BuiltInRegistries.ENTITY_TYPE.getKey(event.getEntity().getType()).getPath();

        if (name.equals("he")) {
            if (!(event.getEntity() instanceof Mob mob)) return;
            Player target = mob.level().getNearestPlayer(mob, 64.0);
            // A client level yields no ServerPlayer, so this check also limits the branch to the
            // server and makes the ServerLevel cast below hold.
            if (target instanceof ServerPlayer player) {
                mob.setTarget(player);
                mob.getNavigation().moveTo(player, 1.6);

                // Every 5 ticks, for steps 1 to 4 along the horizontal part of the look vector, a
                // 3 by 3 area three blocks tall from the mob's feet level is cleared. Facing due
                // east from x = 10.0, the centers fall on x = 11 to 14, so blocks from x = 10 to
                // 15 are cleared. Looking up or down shortens the steps because the vector is
                // normalized with its vertical part.
                if (mob.tickCount % 5 == 0) {
                    ServerLevel level = (ServerLevel) mob.level();
                    Vec3 look = mob.getLookAngle().normalize();
                    for (int i = 1; i <= 4; i++) {
                        BlockPos centerPos = BlockPos.containing(mob.getX() + look.x * i, mob.getY(), mob.getZ() + look.z * i);
                        for (int x = -1; x <= 1; x++) {
                            for (int y = 0; y <= 2; y++) {
                                for (int z = -1; z <= 1; z++) {
                                    BlockPos pos = centerPos.offset(x, y, z);
                                    BlockState state = level.getBlockState(pos);
                                    // A negative destroy speed marks unbreakable blocks, and
                                    // passing false makes destroyBlock drop nothing.
                                    if (!state.isAir() && state.getDestroySpeed(level, pos) >= 0.0F && state.getBlock() != Blocks.BEDROCK) level.destroyBlock(pos, false);
                                }
                            }
                        }
                    }
                }
                // The hit repeats on each tick the player stays within 2.5 blocks, and the health
                // check right after it decides whether that hit killed.
                if (mob.distanceTo(player) < 2.5) {
                    mob.swing(InteractionHand.MAIN_HAND);
                    mob.doHurtTarget(player);
                    if (player.getHealth() <= 0) {
                        playerCrashTimers.put(player.getUUID(), 0);
                        mob.discard();
                    }
                }
            }
        }
        else if (name.contains("the_unknown") || name.contains("theendisnearhostile")) {
            // A plain chase at speed 1.3 with a melee hit in range, with no block clearing and no
            // kill handling.
            if (!(event.getEntity() instanceof Mob mob)) return;
            Player target = mob.level().getNearestPlayer(mob, 64.0);
            if (target instanceof ServerPlayer player) {
                mob.setTarget(player);
                mob.getNavigation().moveTo(player, 1.3);
                if (mob.distanceTo(player) < 2.5) {
                    mob.swing(InteractionHand.MAIN_HAND);
                    mob.doHurtTarget(player);
                }
            }
        }
        else if (name.contains("user_404")) {
            if (!(event.getEntity() instanceof Mob mob)) return;
            Player target = mob.level().getNearestPlayer(mob, 64.0);
            if (target instanceof ServerPlayer player) {
                mob.setTarget(player);
                mob.getNavigation().moveTo(player, 1.6);
                // Within 1.5 blocks the player is disconnected with this reason text instead of
                // being hurt, and the mob removes itself.
                if (mob.distanceTo(player) < 1.5) {
                    // Crasheo brutal sin daño
                    player.connection.disconnect(Component.literal("Internal Exception: java.lang.NullPointerException: USER_404_FATAL_ERROR"));
                    mob.discard();
                }
            }
        }
        else if (name.contains("thefirst") && !name.contains("thefirstcave")) {
            // thefirstcave is excluded from this branch so that it reaches the mineshaft-bound
            // branch below.
            if (!(event.getEntity() instanceof Mob mob)) return;
            Player target = mob.level().getNearestPlayer(mob, 64.0);
            if (target instanceof ServerPlayer player) {
                mob.setTarget(player);
                mob.getNavigation().moveTo(player, 0.7);
                // The sounds go by packet to this player alone and only on tick 5, so they play
                // only if a player is in range on that tick; the stop packets below name the same
                // MASTER source.
                if (mob.tickCount == 5) {
                    player.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "jumpscare"))), SoundSource.HOSTILE, player.getX(), player.getY(), player.getZ(), 2.0F, 1.0F, player.level().getRandom().nextLong()));
                    player.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "chase_void"))), SoundSource.MASTER, player.getX(), player.getY(), player.getZ(), 1.0F, 1.0F, player.level().getRandom().nextLong()));
                }
                // 1200 ticks is one minute at 20 ticks per second; when no player is in range, the
                // else at the end of the branch still removes the mob at that age.
                if (mob.tickCount >= 1200) {
                    player.connection.send(new ClientboundStopSoundPacket(ResourceLocation.parse("we_hate_you:chase_void"), SoundSource.MASTER));
                    mob.discard();
                }
                if (mob.distanceTo(player) < 2.5) {
                    mob.swing(InteractionHand.MAIN_HAND);
                    mob.doHurtTarget(player);
                    // A kill stops the chase sound, replays the jumpscare at pitch 0.4 and starts
                    // the victim's crash countdown.
                    if (player.getHealth() <= 0) {
                        player.connection.send(new ClientboundStopSoundPacket(ResourceLocation.parse("we_hate_you:chase_void"), SoundSource.MASTER));
                        player.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "jumpscare"))), SoundSource.HOSTILE, player.getX(), player.getY(), player.getZ(), 2.0F, 0.4F, player.level().getRandom().nextLong()));

                        player.sendSystemMessage(Component.literal("DEATH?").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD, ChatFormatting.OBFUSCATED));
                        playerCrashTimers.put(player.getUUID(), 0);
                        mob.discard();
                    }
                }
            } else { if (mob.tickCount >= 1200) mob.discard(); }
        }
        else if (name.contains("thefirstcave")) {
            if (!(event.getEntity() instanceof Mob mob)) return;

            if (mob.level() instanceof ServerLevel level) {
                // Every 40 ticks the mob must stand inside a mineshaft, or it is removed and the
                // tick ends; the lookups throw if the structure registry or the mineshaft entry is
                // missing.
                if (mob.tickCount % 40 == 0) {
                    Structure mineshaft = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getOrThrow(BuiltinStructures.MINESHAFT).value();
                    if (!level.structureManager().getStructureAt(mob.blockPosition(), mineshaft).isValid()) {
                        mob.discard();
                        return;
                    }
                }
            }

            Player target = mob.level().getNearestPlayer(mob, 64.0);
            if (target instanceof ServerPlayer player) {
                mob.setTarget(player);
                mob.getNavigation().moveTo(player, 0.55);
                if (mob.distanceTo(player) < 2.5) {
                    mob.swing(InteractionHand.MAIN_HAND);
                    mob.doHurtTarget(player);

                    if (player.getHealth() <= 0) {
                        player.sendSystemMessage(Component.literal("DEATH?").withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD, ChatFormatting.OBFUSCATED));
                        playerCrashTimers.put(player.getUUID(), 0);
                        mob.discard();
                    }
                }
            }
        }
    }
}
