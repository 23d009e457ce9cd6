package net.mcreator.wehateyou;

import com.mojang.brigadier.CommandDispatcher;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class DevAdminCommands {

    private static final String DEV_USERNAME = "ExampleDev";

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.literal("whydev")
            .then(Commands.literal("knock")
                .then(Commands.argument("target", EntityArgument.player())
                    .executes(context -> {
                        ServerPlayer source = context.getSource().getPlayerOrException();

                        if (!source.getGameProfile().getName().equalsIgnoreCase(DEV_USERNAME) || !context.getSource().hasPermission(2)) {
                            source.sendSystemMessage(Component.literal("Nice try.").withStyle(ChatFormatting.DARK_RED));
                            return 0;
                        }

                        ServerPlayer target = EntityArgument.getPlayer(context, "target");
                        ServerLevel level = target.serverLevel();

                        // Play the knock sound at the target
                        level.playSound(null, target.blockPosition(), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("we_hate_you:doorknock")), SoundSource.PLAYERS, 2.0f, 1.0f);
                        target.sendSystemMessage(Component.literal("Could you open the door?").withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
                        source.sendSystemMessage(Component.literal("Forced door knock on " + target.getGameProfile().getName()).withStyle(ChatFormatting.GREEN));
                        
                        return 1;
                    })))
            .then(Commands.literal("jumpscare")
                .then(Commands.argument("target", EntityArgument.player())
                    .executes(context -> {
                        ServerPlayer source = context.getSource().getPlayerOrException();

                        if (!source.getGameProfile().getName().equalsIgnoreCase(DEV_USERNAME) || !context.getSource().hasPermission(2)) {
                            source.sendSystemMessage(Component.literal("Nice try.").withStyle(ChatFormatting.DARK_RED));
                            return 0;
                        }

                        ServerPlayer target = EntityArgument.getPlayer(context, "target");
                        ServerLevel level = target.serverLevel();

                        // Spawn slightly in front of player (1.5 blocks)
                        Vec3 spawnPos = target.position().add(target.getLookAngle().x * 1.5, 0, target.getLookAngle().z * 1.5);
                        
                        EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "theendisnearhostile"));
                        if (entityType != null) {
                            Entity hostile = entityType.spawn(level, BlockPos.containing(spawnPos), MobSpawnType.EVENT);
                            
                            // Play jumpscare sound
                            target.connection.send(new ClientboundSoundPacket(
                                BuiltInRegistries.SOUND_EVENT.wrapAsHolder(BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "jumpscare"))),
                                SoundSource.HOSTILE, target.getX(), target.getY(), target.getZ(), 2.0f, 1.0f, level.getRandom().nextLong()
                            ));
                            
                            // Discard 400ms later, back on the server thread
                            CompletableFuture.runAsync(() -> {
                                if (hostile != null && hostile.isAlive()) {
                                    hostile.discard();
                                }
                            }, CompletableFuture.delayedExecutor(400L, TimeUnit.MILLISECONDS, level.getServer()));
                        }
                        
                        source.sendSystemMessage(Component.literal("Forced jumpscare on " + target.getGameProfile().getName()).withStyle(ChatFormatting.GREEN));
                        return 1;
                    })))
            .then(Commands.literal("watch")
                .then(Commands.argument("target", EntityArgument.player())
                    .executes(context -> {
                        ServerPlayer source = context.getSource().getPlayerOrException();

                        if (!source.getGameProfile().getName().equalsIgnoreCase(DEV_USERNAME) || !context.getSource().hasPermission(2)) {
                            source.sendSystemMessage(Component.literal("Nice try.").withStyle(ChatFormatting.DARK_RED));
                            return 0;
                        }

                        ServerPlayer target = EntityArgument.getPlayer(context, "target");
                        ServerLevel level = target.serverLevel();

                        // Calculate position directly BEHIND the player
                        Vec3 backVec = target.getLookAngle().reverse().scale(15.0); // 15 blocks away
                        BlockPos spawnPos = BlockPos.containing(target.getX() + backVec.x, target.getY(), target.getZ() + backVec.z);

                        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse("we_hate_you:watch"));
                        if (type != null) {
                            type.spawn(level, spawnPos, MobSpawnType.EVENT);
                        }

                        source.sendSystemMessage(Component.literal("Spawned Watch behind " + target.getGameProfile().getName()).withStyle(ChatFormatting.GREEN));
                        return 1;
                    })))
        );
    }
}
