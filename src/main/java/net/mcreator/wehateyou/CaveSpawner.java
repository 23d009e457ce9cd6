package net.mcreator.wehateyou;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class CaveSpawner {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = player.serverLevel();

        if (player.tickCount % 40 != 0) return;

        Structure mineshaft = level.registryAccess().lookupOrThrow(Registries.STRUCTURE).getOrThrow(BuiltinStructures.MINESHAFT).value();
        StructureStart start = level.structureManager().getStructureAt(player.blockPosition(), mineshaft);

        if (!start.isValid() || level.random.nextFloat() >= 0.50f) return;

        boolean alreadyExists = false;
        for (Entity ent : level.getEntities(null, player.getBoundingBox().inflate(200.0d))) {
            if (ent.getType().toString().contains("thefirstcave")) {
                alreadyExists = true;
                break;
            }
        }
        if (alreadyExists) return;

        for (int i = 0; i < 30; i++) {
            double angle = level.random.nextDouble() * 2.0d * Math.PI;
            double distance = 35.0d + level.random.nextDouble() * 25.0d;
            int spawnX = player.getBlockX() + (int)(Math.cos(angle) * distance);
            int spawnZ = player.getBlockZ() + (int)(Math.sin(angle) * distance);
            int spawnY = player.getBlockY() + level.random.nextInt(12) - 6;

            BlockPos spawnPos = new BlockPos(spawnX, spawnY, spawnZ);

            if (!level.getBlockState(spawnPos).isAir() || !level.getBlockState(spawnPos.above()).isAir() || level.getBlockState(spawnPos.below()).isAir()) continue;

            EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath("we_hate_you", "thefirstcave"));
            if (entityType == null) continue;

            Entity monster = entityType.create(level);
            if (monster == null) continue;

            monster.moveTo(spawnX + 0.5d, spawnY, spawnZ + 0.5d, 0, 0);
            if (level.noCollision(monster)) {
                level.addFreshEntity(monster);
                player.connection.send(new ClientboundSoundPacket(SoundEvents.AMBIENT_CAVE, SoundSource.AMBIENT, player.getX(), player.getY(), player.getZ(), 2.0f, 0.5f, level.getRandom().nextLong()));
                
                break;
            }
        }
    }
}
