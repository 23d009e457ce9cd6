/*
 * Changes terrain near players from day 2 on. It builds odd structures 25 to 49 blocks away on
 * each horizontal axis, or clears a square column of blocks further off. Each server tick it first
 * makes a 50% roll for whether structures may appear that day. After the first 3600 ticks of an
 * enabled day, it tries each online player: at most one structure per player per day, plus an
 * independent, rarer chance of a clearing. The builders place blocks at a heightmap position with
 * set offsets.
 */
package net.mcreator.wehateyou;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class WorldSculptorEvent {
	private static final Random random = new Random();

	/**
	 * Holds the last day each player got a structure, keyed by UUID. It lives only in memory in
	 * this static map.
	 */
	private static final Map<UUID, Long> lastStructureDay = new HashMap<>();
	/**
	 * Starts at -1, so the first tick always makes a roll.
	 */
	private static long lastRollDay = -1;
	private static boolean structuresEnabledToday = true;

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		if (event.getServer() == null) return;

		ServerLevel overworld = event.getServer().overworld();
		long worldTime = overworld.getDayTime();
		long currentDay = worldTime / 24000L;
		long timeInDay = worldTime % 24000L;

		// The roll happens once on the first tick of each new day, so a whole day is either
		// enabled or not.
		if (currentDay != lastRollDay) {
			structuresEnabledToday = random.nextBoolean();
			lastRollDay = currentDay;
		}

		if (currentDay < 2 || !structuresEnabledToday || timeInDay < 3600) return;

		for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {

			long lastDay = lastStructureDay.getOrDefault(player.getUUID(), -1L);

			// At most one structure per player per day
			if (lastDay < currentDay && random.nextInt(25000) == 0) {
				generateRandomStructure(player.serverLevel(), player.blockPosition(), player);
				lastStructureDay.put(player.getUUID(), currentDay);
			}

			// Rarity: Deletion (Even rarer)
			long deletionRarity = Math.max(80000, 250000 - (currentDay * 2000));
			// Deletions are not limited to once a day and are not stored in lastStructureDay.
			if (random.nextInt((int) deletionRarity) == 0) {
				deleteDistantChunk(player.serverLevel(), player.blockPosition(), player);
			}
		}
	}

	private static void generateRandomStructure(ServerLevel level, BlockPos playerPos, ServerPlayer p) {
		// Each axis gets a random sign and a size from 25 to 49. The structure therefore always
		// lands off-axis and outside a 24-block square around the player.
		int offsetX = (random.nextBoolean() ? 1 : -1) * (25 + random.nextInt(25));
		int offsetZ = (random.nextBoolean() ? 1 : -1) * (25 + random.nextInt(25));
		// WORLD_SURFACE gives the first free block above the surface. The builders place their
		// base there or, for the house floor, one block below.
		BlockPos targetPos = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE, playerPos.offset(offsetX, 0, offsetZ));

		int choice = random.nextInt(9);
		switch (choice) {
			case 0 -> buildGlassPillar(level, targetPos);     // Tall Glass
			case 1 -> buildRedstoneCircle(level, targetPos);   // Redstone Torch Circle
			case 2 -> buildLonelyTorch(level, targetPos);      // Lone Torch
			case 3 -> buildBedrockSpike(level, targetPos);     // Bedrock spike
			case 4 -> buildTntTrap(level, targetPos);          // TNT Trap
			case 5 -> buildGrave(level, targetPos, p);         // Player's grave (With sign)
			case 6 -> buildBetaHouse(level, targetPos);        // Bleak Beta house
			case 7 -> buildHerobrineTotem(level, targetPos);        // Herobrine totem
			case 8 -> buildBrickPyramidAtPos(level, targetPos);
		}
		// The packet goes only to this player, with the sound placed at the structure, so others
		// nearby do not hear it.
		p.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.AMBIENT_CAVE.value()), SoundSource.AMBIENT, targetPos.getX(), targetPos.getY(), targetPos.getZ(), 1.5f, 0.5f, level.getRandom().nextLong()));
	}

	/**
	 * Layer y runs from -32+y to 32-y. That makes the base 65 by 65 and the top a single block at
	 * height 32.
	 */
	private static void buildBrickPyramidAtPos(ServerLevel level, BlockPos basePos) {
		int size = 32;

		for (int y = 0; y <= size; y++) {
			for (int x = -size + y; x <= size - y; x++) {
				for (int z = -size + y; z <= size - y; z++) {

					// Only place bricks on the outer shell of the pyramid
					boolean isEdge = (y == 0 || x == -size + y || x == size - y || z == -size + y || z == size - y);

					if (isEdge) {
						// Flag 3 sends neighbour updates and syncs the change to clients.
						level.setBlock(basePos.offset(x, y, z), Blocks.BRICKS.defaultBlockState(), 3);
					}
				}
			}
		}
	}

	private static void buildLonelyTorch(ServerLevel level, BlockPos pos) {
		level.setBlock(pos, Blocks.TORCH.defaultBlockState(), 3);
	}

	private static void buildGlassPillar(ServerLevel level, BlockPos pos) {
		for (int y = 0; y < 60; y++) {
			level.setBlock(pos.above(y), Blocks.GLASS.defaultBlockState(), 3);
		}
	}

	private static void buildRedstoneCircle(ServerLevel level, BlockPos pos) {
		int radius = 3;

		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				double dist = Math.sqrt(x * x + z * z);
				// The band keeps cells whose distance from the centre is between 2.2 and 3.8. For
				// example, (3,0) at 3.0, (2,2) at 2.83 and (2,1) at 2.24 are in, while (3,3) at
				// 4.24 and the centre cells are out.
				if (dist > 2.2 && dist < 3.8) {
					level.setBlock(pos.offset(x, 0, z), Blocks.REDSTONE_TORCH.defaultBlockState(), 3);
				}
			}
		}
	}

	private static void buildBedrockSpike(ServerLevel level, BlockPos pos) {
		level.setBlock(pos, Blocks.BEDROCK.defaultBlockState(), 3);
		level.setBlock(pos.above(1), Blocks.BEDROCK.defaultBlockState(), 3);
		level.setBlock(pos.above(2), Blocks.CRYING_OBSIDIAN.defaultBlockState(), 3);
	}

	private static void buildTntTrap(ServerLevel level, BlockPos pos) {
		level.setBlock(pos, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
		level.setBlock(pos.above(1), Blocks.TNT.defaultBlockState(), 3);
		level.setBlock(pos.above(2), Blocks.SKELETON_SKULL.defaultBlockState(), 3);
	}

	private static void buildGrave(ServerLevel level, BlockPos pos, ServerPlayer p) {
		level.setBlock(pos, Blocks.COARSE_DIRT.defaultBlockState(), 3);
		level.setBlock(pos.north(), Blocks.COARSE_DIRT.defaultBlockState(), 3);
		level.setBlock(pos.north().above(), Blocks.STONE_BRICK_WALL.defaultBlockState(), 3);

		// The sign stands on the dirt placed at pos, with the wall block sitting north of it as a
		// headstone.
		BlockPos signPos = pos.above();
		level.setBlock(signPos, Blocks.OAK_SIGN.defaultBlockState(), 3);

		if (level.getBlockEntity(signPos) instanceof SignBlockEntity sign) {
			sign.updateText(text -> text.setMessage(0, Component.literal("HERE LIES")).setMessage(1, Component.literal(p.getGameProfile().getName())), true);
			sign.setChanged();
		}
	}

	private static void deleteDistantChunk(ServerLevel level, BlockPos playerPos, ServerPlayer player) {
		// The centre is 78 blocks away on both axes, so it is always diagonal from the player.
		int offsetX = (random.nextBoolean() ? 1 : -1) * 78;
		int offsetZ = (random.nextBoolean() ? 1 : -1) * 78;
		BlockPos center = playerPos.offset(offsetX, 0, offsetZ);

		int radius = 8;
		// The cleared area is a 17 by 17 column from the minimum build height up to the maximum.
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				for (int y = level.getMinBuildHeight(); y <= level.getMaxBuildHeight(); y++) {
					// Flag 2 syncs to clients but skips neighbour updates for these many air
					// placements.
					level.setBlock(center.offset(x, 0, z).atY(y), Blocks.AIR.defaultBlockState(), 2);
				}
			}
		}
	}

	private static void buildBetaHouse(ServerLevel level, BlockPos pos) {
		for (int x = -2; x <= 2; x++) {
			for (int z = -2; z <= 2; z++) {
				for (int y = -1; y < 4; y++) {
					BlockPos bp = pos.offset(x, y, z);
					// The floor is at y -1, replacing the surface block. Walls fill y 0 to 2 on
					// the outer ring, and y 3 is a solid roof.
					if (y == -1) {
						level.setBlock(bp, Blocks.COBBLESTONE.defaultBlockState(), 3);
					} else if (y == 3) {
						level.setBlock(bp, Blocks.OAK_PLANKS.defaultBlockState(), 3);
					} else if (Math.abs(x) == 2 || Math.abs(z) == 2) {
						if (y == 1 && x == 0) {
							// Because x is 0 here, windows appear only on the two walls at z ±2.
							level.setBlock(bp, Blocks.GLASS.defaultBlockState(), 3);
						} else {
							level.setBlock(bp, Blocks.OAK_PLANKS.defaultBlockState(), 3);
						}
					}
				}
			}
		}
		// These two air blocks cut a doorway in the z+2 wall. The upper one replaces the window
		// placed there by the loop.
		level.setBlock(pos.offset(0, 0, 2), Blocks.AIR.defaultBlockState(), 3);
		level.setBlock(pos.offset(0, 1, 2), Blocks.AIR.defaultBlockState(), 3);
	}

	private static void buildHerobrineTotem(ServerLevel level, BlockPos pos) {
		level.setBlock(pos, Blocks.GOLD_BLOCK.defaultBlockState(), 3);
		level.setBlock(pos.above(1), Blocks.GOLD_BLOCK.defaultBlockState(), 3);
		level.setBlock(pos.above(2), Blocks.NETHERRACK.defaultBlockState(), 3);

		level.setBlock(pos.above(2).north(), Blocks.REDSTONE_TORCH.defaultBlockState(), 3);
		level.setBlock(pos.above(2).south(), Blocks.REDSTONE_TORCH.defaultBlockState(), 3);
		level.setBlock(pos.above(2).east(), Blocks.REDSTONE_TORCH.defaultBlockState(), 3);
		level.setBlock(pos.above(2).west(), Blocks.REDSTONE_TORCH.defaultBlockState(), 3);

		// The fire sits on top of the netherrack, which forms the third block of the totem.
		level.setBlock(pos.above(3), Blocks.FIRE.defaultBlockState(), 3);
	}
}
