/*
 * A right-click with flint and steel checks whether fire now sits on netherrack, ringed by four
 * redstone torches, above a 3x3 gold base. If it does, lightning strikes the fire, the player gets
 * a minute of darkness and ten cave sounds, and an entity is placed 22 blocks away and added to a
 * static list. Each server tick, every tracked entity turns to face the nearest player within 100
 * blocks. Once that player is closer than 10 blocks, it triggers lightning and a power-12
 * explosion and is discarded.
 */
package net.mcreator.wehateyou;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class HerobrineShrineEvent {

    /**
     * Entities placed by the shrine; dead or discarded ones are pruned at the start of each server
     * tick.
     */
    private static final List<Entity> trackedHerobrines = new ArrayList<>();

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level world = event.getLevel();
        if (world.isClientSide()) return;

        Player player = event.getEntity();
        if (event.getItemStack().getItem() != Items.FLINT_AND_STEEL) return;

        // The block beside the clicked face, where flint and steel would place fire.
        BlockPos firePos = event.getPos().relative(event.getFace());

        world.getServer().execute(() -> {
            // The shrine fires only if fire is already present at that spot when this runs;
            // otherwise nothing happens.
            if (world.getBlockState(firePos).getBlock() == Blocks.FIRE && checkShrine(world, firePos)) {
                EntityType.LIGHTNING_BOLT.spawn((ServerLevel) world, firePos, MobSpawnType.TRIGGERED);
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 1200, 0, false, false));

                // Ten overlapping cave sounds with pitch rising from 0.4 in steps of 0.05, up to
                // 0.85.
                for (int i = 0; i < 10; i++) {
                    world.playSound(null, player.getX(), player.getY(), player.getZ(),
                            SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 3.0f, 0.4f + (i * 0.05f));
                }

                spawnHerobrine(world, player);
            }
        });
    }

    /**
     * Layout from the top: fire, netherrack below it, redstone torches on its four horizontal
     * sides, and a 3x3 gold square centred one block under the netherrack; the first mismatch
     * returns false.
     */
    private static boolean checkShrine(Level world, BlockPos firePos) {
        BlockPos netherrackPos = firePos.below();
        BlockPos goldCenter = netherrackPos.below();
        if (world.getBlockState(netherrackPos).getBlock() != Blocks.NETHERRACK) return false;
        if (world.getBlockState(netherrackPos.north()).getBlock() != Blocks.REDSTONE_TORCH) return false;
        if (world.getBlockState(netherrackPos.south()).getBlock() != Blocks.REDSTONE_TORCH) return false;
        if (world.getBlockState(netherrackPos.east()).getBlock() != Blocks.REDSTONE_TORCH) return false;
        if (world.getBlockState(netherrackPos.west()).getBlock() != Blocks.REDSTONE_TORCH) return false;
        // Offsets -1..1 on x and z cover all nine gold positions.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (world.getBlockState(goldCenter.offset(x, 0, z)).getBlock() != Blocks.GOLD_BLOCK) return false;
            }
        }
        return true;
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        trackedHerobrines.removeIf(herobrine -> !herobrine.isAlive());

        // Iterates over a copy, so the list is not walked directly while entities are discarded;
        // discarded ones fail isAlive and are pruned next tick.
        for (Entity herobrine : new ArrayList<>(trackedHerobrines)) {
            Player target = herobrine.level().getNearestPlayer(herobrine, 100.0);
            if (target != null) {
                double dx = target.getX() - herobrine.getX();
                double dy = (target.getY() + target.getEyeHeight()) - (herobrine.getY() + herobrine.getEyeHeight());
                double dz = target.getZ() - herobrine.getZ();
                double distanceXZ = Math.sqrt(dx * dx + dz * dz);
                // Converts direction to Minecraft yaw, where 0 faces +z: a target straight along
                // +z gives atan2(1, 0) = 90 degrees, minus 90 = 0. Pitch is negated so a target
                // above yields a negative, upward pitch.
                float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
                float pitch = (float) -(Math.atan2(dy, distanceXZ) * (180D / Math.PI));

                herobrine.setXRot(pitch);
                herobrine.setYRot(yaw);
                herobrine.setYHeadRot(yaw);
                herobrine.setYBodyRot(yaw);

                // A squared distance below 100 means closer than 10 blocks.
                if (herobrine.distanceToSqr(target) < 100.0D) {
                    ServerLevel sLevel = (ServerLevel) herobrine.level();
                    EntityType.LIGHTNING_BOLT.spawn(sLevel, herobrine.blockPosition(), MobSpawnType.TRIGGERED);
                    // Power 12 with fire enabled, breaking blocks; the entity is discarded after
                    // its own blast.
                    sLevel.explode(herobrine, herobrine.getX(), herobrine.getY(), herobrine.getZ(), 12.0F, true, Level.ExplosionInteraction.BLOCK);
                    herobrine.discard();
                }
            }
        }
    }

    private static void spawnHerobrine(Level world, Player player) {
        EntityType<?> type = null;
        // Takes the first registered entity id whose namespace contains "we" and whose lowercased
        // path contains "hero"; with several matches, the registry's key order decides which one.
        for (ResourceLocation rl : BuiltInRegistries.ENTITY_TYPE.keySet()) {
            if (rl.getNamespace().contains("we") && rl.getPath().toLowerCase().contains("hero")) {
                type = BuiltInRegistries.ENTITY_TYPE.get(rl);
                break;
            }
        }

        if (type != null && world instanceof ServerLevel sLevel) {
            // Tries up to 25 random spots 22 blocks away from the player
            for (int attempts = 0; attempts < 25; attempts++) {
                double angle = Math.random() * Math.PI * 2;
                double spawnX = player.getX() + Math.cos(angle) * 22;
                double spawnZ = player.getZ() + Math.sin(angle) * 22;

                // The heightmap gives the Y above the top non-leaf motion-blocking block, so
                // spawnY - 1 is that surface block, e.g. 64 gives ground at 63; floor keeps
                // negative coordinates correct, -3.2 becomes -4, not -3.
                int spawnY = world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) Math.floor(spawnX), (int) Math.floor(spawnZ));
                BlockPos groundPos = new BlockPos((int) Math.floor(spawnX), spawnY - 1, (int) Math.floor(spawnZ));

                // Filter: Must be solid, NOT inside leaves, and NOT in water
                if (world.getBlockState(groundPos).isSolidRender(world, groundPos) &&
                        !world.getBlockState(groundPos).is(BlockTags.LEAVES) &&
                        world.getFluidState(groundPos).isEmpty()) {

                    // The first spot that passes places the entity with zero rotation and returns;
                    // if all 25 fail, nothing is spawned or tracked.
                    Entity entity = type.create(world);
                    if (entity != null) {
                        entity.moveTo(spawnX, spawnY, spawnZ, 0.0F, 0.0F);
                        sLevel.addFreshEntityWithPassengers(entity);
                        trackedHerobrines.add(entity);
                        return;
                    }
                }
            }
        }
    }
}
