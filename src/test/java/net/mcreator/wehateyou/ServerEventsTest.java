/*
 * Checks the mod's server-wide behaviour through the shared host fixture: the operator-only
 * `whydev` commands, the stalker ghost in the tab list, the shrine that summons herobrine, the
 * once-per-world player base, replies to secret chat lines, whispers to everyone, and the world
 * sculptor's grave and column. Some tests post NeoForge events directly or run commands; others
 * use `seed(...)`, which gives an event class a seed whose draws meet a predicate. Those tests
 * then replay a `java.util.Random` with the same seed to work out where the event will build.
 * Scheduled work is checked only after a real sleep followed by a server tick.
 */
package net.mcreator.wehateyou;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoRemovePacket;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundTabListPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.scores.DisplaySlot;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

class ServerEventsTest extends HostFixture {
	/**
	 * Turns the sound packets sent to a player into their sound ids, in the order they were sent.
	 */
	List<String> soundPackets(ServerPlayer p) {
		return sent(p, ClientboundSoundPacket.class).stream().map(s -> s.sound().value().toString()).toList();
	}

	@Test
	void devCommandsKnockScareAndSendAWatcherForExampleDevOnly() throws Exception {
		// The dev account joins but starts out without operator status, so its first command
		// returns 0 and the only reply is "Nice try.".
		ServerPlayer dev = server.addPlayer("ExampleDev");
		String target = player.getGameProfile().getName();
		// The name alone is not enough: the dev must be an operator too.
		assertEquals(0, server.runCommand(dev, "whydev knock " + target));
		assertEquals(List.of("Nice try."), chat(dev));
		// Once the dev is an operator, each command returns 1 and reports the action back to the
		// dev.
		server.getPlayerList().op(dev.getGameProfile());
		assertEquals(1, server.runCommand(dev, "whydev knock " + target));
		assertTrue(sounds().contains("we_hate_you:doorknock"));
		assertEquals(List.of("Could you open the door?"), chat(player));
		// The hostile spawns two blocks along positive z from the player, and only the jumpscare
		// sound packet goes to that player.
		assertEquals(1, server.runCommand(dev, "whydev jumpscare " + target));
		Entity hostile = entities("theendisnearhostile").get(0);
		assertEquals(new BlockPos(0, 64, 2), hostile.blockPosition());
		assertEquals(List.of("we_hate_you:jumpscare"), soundPackets(player));
		// The despawn only shows up after 600 ms of real time and one more tick.
		Thread.sleep(600);
		server.tick();
		assertTrue(hostile.isRemoved());
		assertEquals(1, server.runCommand(dev, "whydev watch " + target));
		assertEquals(new BlockPos(0, 64, -15), entities("watch").get(0).blockPosition());
		// The first chat line to the dev is the earlier "Nice try.", so the three reports sit at
		// indices 1 to 3.
		assertEquals(List.of("Forced door knock on " + target, "Forced jumpscare on " + target, "Spawned Watch behind " + target), chat(dev).subList(1, 4));

		// A player without operator status is turned away from both commands, and no second watch
		// is spawned.
		assertEquals(0, server.runCommand(player, "whydev knock ExampleDev"));
		assertEquals(0, server.runCommand(player, "whydev watch ExampleDev"));
		assertEquals(List.of("Nice try.", "Nice try."), chat(player).subList(1, 3));
		assertEquals(1, entities("watch").size());
		// An unknown target name gives 0 and the message "No player was found".
		assertEquals(0, server.runCommand(dev, "whydev knock Nobody"));
		assertEquals("No player was found", chat(dev).get(4));
	}

	@Test
	void theEndIsNearJoinsTheTabListFromNightOncePerWorld() throws Exception {
		// Both flags are static, so they are reset to false by reflection; without this, state
		// left by another run in the same JVM would carry over.
		for (String flag : List.of("isStalkerActiveInTab", "isStalkerRemoved")) {
			Field field = FakeMultiplayer.class.getDeclaredField(flag);
			field.setAccessible(true);
			field.set(null, false);
		}
		// The first tick sends a latency-only update listing just the player, one tab-list packet,
		// and shows `tab_force` in the list slot.
		server.tick();
		ClientboundPlayerInfoUpdatePacket solo = sent(player, ClientboundPlayerInfoUpdatePacket.class).get(0);
		assertEquals(EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.UPDATE_LATENCY), solo.actions());
		assertEquals(List.of(player), solo.entries());
		assertEquals(1, sent(player, ClientboundTabListPacket.class).size());
		assertEquals("tab_force", server.getScoreboard().getDisplayObjective(DisplaySlot.LIST).getName());

		// From night (time 18000), 40 ticks are enough for the ghost to join, write its marker
		// file in the world folder and remove `tab_force`.
		level.setDayTime(18000);
		ticks(40);
		assertTrue(Files.exists(server.getWorldPath(LevelResource.ROOT).resolve("we_hate_you_stalker.txt")));
		assertEquals(List.of("The End Is Near joined the game"), chat(player));
		// The update with the ghost keeps the player first in the list, and the ghost second
		// carries one textures property.
		ClientboundPlayerInfoUpdatePacket withGhost = sent(player, ClientboundPlayerInfoUpdatePacket.class).get(1);
		assertTrue(withGhost.actions().contains(ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER));
		ServerPlayer ghost = withGhost.entries().get(1);
		assertEquals(List.of(player), withGhost.entries().subList(0, 1));
		assertEquals("The End Is Near", ghost.getGameProfile().getName());
		assertEquals(1, ghost.getGameProfile().getProperties().get("textures").size());
		assertNull(server.getScoreboard().getObjective("tab_force"));

		// Removing the ghost sends its profile id in a removal packet, announces that it left, and
		// puts `tab_force` back in the list slot.
		FakeMultiplayer.removeStalker(player);
		assertEquals(List.of(UUID.fromString("00000000-0000-0000-0000-000000000667")), sent(player, ClientboundPlayerInfoRemovePacket.class).get(0).profileIds());
		assertEquals("The End Is Near left the game", chat(player).get(1));
		assertEquals(server.getScoreboard().getObjective("tab_force"), server.getScoreboard().getDisplayObjective(DisplaySlot.LIST));
		// The removal sticks: later nights bring neither the ghost nor its join line back.
		ticks(40);
		// Forty more ticks at night add no chat line, and the latest update lists only the player.
		assertEquals(2, chat(player).size());
		List<ClientboundPlayerInfoUpdatePacket> lists = sent(player, ClientboundPlayerInfoUpdatePacket.class);
		assertEquals(List.of(player), lists.get(lists.size() - 1).entries());
	}

	@Test
	void lightingTheShrineSummonsHerobrineWhoExplodesUpClose() {
		// The first light happens without the shrine blocks around the rack, so no herobrine
		// appears.
		BlockPos rack = new BlockPos(5, 64, 5);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.FLINT_AND_STEEL));
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, rack, Direction.UP));
		level.setBlockAndUpdate(rack.above(), Blocks.FIRE.defaultBlockState());
		server.tick();
		assertTrue(entities("herobrine").isEmpty());

		// The shrine is netherrack with redstone torches on its four sides and a 3x3 gold floor
		// below it; only then does lighting it summon herobrine.
		level.setBlockAndUpdate(rack, Blocks.NETHERRACK.defaultBlockState());
		for (Direction side : List.of(Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST))
			level.setBlockAndUpdate(rack.relative(side), Blocks.REDSTONE_TORCH.defaultBlockState());
		for (int x = -1; x <= 1; x++)
			for (int z = -1; z <= 1; z++)
				level.setBlockAndUpdate(rack.below().offset(x, 0, z), Blocks.GOLD_BLOCK.defaultBlockState());
		NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, rack, Direction.UP));
		level.setBlockAndUpdate(rack.above(), Blocks.FIRE.defaultBlockState());
		server.tick();
		// Lightning strikes the fire block, the player gets 1200 ticks of darkness, and ten cave
		// sounds are played.
		assertEquals(rack.above(), level.entities.stream().filter(e -> e.getType().toString().equals("entity.minecraft.lightning_bolt")).findFirst().orElseThrow().blockPosition());
		assertEquals(1200, player.getEffect(MobEffects.DARKNESS).getDuration());
		assertEquals(10, level.sounds.stream().filter(s -> s.sound().toString().equals("minecraft:ambient.cave")).count());
		Entity herobrine = entities("herobrine").get(0);
		double dx = player.getX() - herobrine.getX(), dz = player.getZ() - herobrine.getZ();
		// Herobrine stands about 22 blocks away horizontally (within 1.5) at y 64. His yaw is the
		// angle from atan2 minus 90, so he faces the player.
		assertEquals(22, Math.hypot(dx, dz), 1.5);
		assertEquals(64, herobrine.getY());
		assertEquals((float) Math.toDegrees(Math.atan2(dz, dx)) - 90, herobrine.getYRot(), 1e-3);
		assertTrue(level.explosions.isEmpty());

		// Moving to 5 blocks away makes him go at the next tick, in a power-12 explosion where he
		// stood.
		player.teleportTo(herobrine.getX() + 5, herobrine.getY(), herobrine.getZ());
		server.tick();
		assertTrue(herobrine.isRemoved());
		Level.Explosion explosion = level.explosions.get(0);
		assertEquals(12, explosion.power());
		assertEquals(herobrine.getX(), explosion.x());
	}

	@Test
	void thePlayerBaseIsPlacedFarOnTheSurfaceOncePerWorld() throws Exception {
		// The seed is chosen so that the event's first roll, with bound 150000, comes out 0.
		long seed = seed(PlayerBaseSpawnerEvent.class, r -> r.nextInt(150000) == 0);
		// The replay takes the same draws, the gate and then a bound-1 roll, before the two
		// coordinates. Each coordinate is a sign times 150 + nextInt(200), for example true and 50
		// give x = 200, so every value lies from 150 to 349 in size.
		Random replay = new Random(seed);
		replay.nextInt(150000);
		replay.nextInt(1);
		int x = (replay.nextBoolean() ? 1 : -1) * (150 + replay.nextInt(200));
		int z = (replay.nextBoolean() ? 1 : -1) * (150 + replay.nextInt(200));
		// A stone block at y 70 marks the surface, which the base replaces with cobblestone.
		BlockPos base = new BlockPos(x, 70, z);
		level.setBlockAndUpdate(base, Blocks.STONE.defaultBlockState());
		server.tick();
		assertTrue(level.getBlockState(base).is(Blocks.COBBLESTONE));
		assertTrue(level.getBlockState(base.offset(0, 1, 0)).is(Blocks.OAK_PLANKS));
		assertTrue(level.getBlockState(base.offset(2, 1, 2)).is(Blocks.TORCH));
		assertTrue(level.getBlockState(base.offset(2, 3, 2)).is(Blocks.OAK_PLANKS));
		// Building the base plays five sounds, and the saved tracker is marked spawned and dirty.
		assertEquals(5, sounds().size());
		PlayerBaseSpawnerEvent.BaseTracker tracker = level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(PlayerBaseSpawnerEvent.BaseTracker::new, PlayerBaseSpawnerEvent.BaseTracker::load, null), "wehateyou_basetracker");
		assertTrue(tracker.hasSpawned && tracker.isDirty());
		// A seed that wins again adds no sound, because the tracker stops a second base in the
		// same world.
		seed(PlayerBaseSpawnerEvent.class, r -> r.nextInt(150000) == 0);
		server.tick();
		assertEquals(5, sounds().size());
		// The last seed makes the first roll miss, so the event cannot build on later ticks.
		seed(PlayerBaseSpawnerEvent.class, r -> r.nextInt(150000) != 0);
	}

	@Test
	void secretLinesAnswerAfterTheirDelaysAndShowYourselfDeletesTheGround() throws Exception {
		// One message holds several trigger phrases at once, and each phrase brings its own
		// delayed reply.
		NeoForge.EVENT_BUS.post(new ServerChatEvent(player, "Anyone? why did he do that? it is deep, stop it"));
		// "show yourself" gives 300 ticks of darkness and 200 of slow falling straight away,
		// before the delayed steps.
		NeoForge.EVENT_BUS.post(new ServerChatEvent(player, "show yourself"));
		assertEquals(300, player.getEffect(MobEffects.DARKNESS).getDuration());
		assertEquals(200, player.getEffect(MobEffects.SLOW_FALLING).getDuration());
		// After the 5.4-second sleep every delay has passed, but nothing has reached the player
		// and the ground is still intact.
		Thread.sleep(5400);
		// The scheduler hands every reply, sound and change to the server thread, which runs them on its next tick.
		assertTrue(chat(player).isEmpty() && player.connection.sent.isEmpty());
		assertTrue(level.getBlockState(new BlockPos(16, 63, -16)).is(Blocks.GRASS_BLOCK));
		server.tick();
		// The replies arrive in this order after one tick.
		assertEquals(List.of("<_redacted_> BECAUSE HE LIKES HEARING SCREAMS.", "<User_404> I... c-can't... r-remember my n-name...", "<SYSTEM> Deletion is the only cure.", "Do you?", "<00x0> Are you coming here?"), chat(player));
		List<ClientboundSoundPacket> packets = sent(player, ClientboundSoundPacket.class);
		assertEquals(12, packets.stream().filter(p -> p.sound().value().toString().equals("minecraft:ambient.cave")).count());
		// The twelve cave sounds rise in pitch from the first one to the last.
		assertTrue(packets.get(11).pitch() > packets.get(0).pitch());
		assertEquals(3, soundPackets(player).stream().filter("minecraft:block.stone.step"::equals).count());
		assertTrue(soundPackets(player).contains("minecraft:entity.ghast.warn"));
		// The block at (16, 63, -16) is removed while the one at (17, 63, 0) is left, so only some
		// of the ground is deleted.
		assertTrue(level.getBlockState(new BlockPos(16, 63, -16)).isAir());
		assertTrue(level.getBlockState(new BlockPos(17, 63, 0)).is(Blocks.GRASS_BLOCK));
		assertTrue(soundPackets(player).contains("minecraft:entity.wither.death"));
	}

	@Test
	void whispersReachEveryoneAndTheirGapShrinksFromDay16() {
		// These are the possible whisper lines; the test only checks that a line is one of them.
		Set<String> whispers = Set.of("help me", "save us", "it's so cold under the stone", "he's coming for you.", "he's watching you.", "hello?", "we aren't trying to hurt you. please believe us.", "don't let him take you", "we are still here");
		ServerPlayer other = join("Alex");
		int ticks = 0;
		// The time is held at day 16 on every tick, for up to 30000 ticks, until Alex hears a
		// whisper.
		while (chat(other).stream().noneMatch(whispers::contains) && ticks++ < 30000) {
			level.setDayTime(16 * 24000);
			server.tick();
		}
		// The player hears that same single whisper, so each whisper goes to every player.
		assertEquals(1, chat(player).stream().filter(whispers::contains).count());
		int gap = 0;
		// The gap is the number of ticks until a second whisper. At day 16 it must fall between
		// 3600 ticks (3 minutes at 20 ticks a second) and 7199 ticks.
		while (chat(player).stream().filter(whispers::contains).count() < 2 && gap++ < 7200) {
			level.setDayTime(16 * 24000);
			server.tick();
		}
		assertTrue(gap >= 3600 && gap < 7200, "gap " + gap);
	}

	@Test
	void theSculptorRaisesAGraveWithTheNameAndRarelyDeletesAColumn() throws Exception {
		// `| true` and `>= 0` use up draws without limiting them, so the predicate tracks the
		// event's sequence: the grave gate, the coordinate draws, a bound-9 roll of 5 and a
		// bound-80000 roll that misses the column.
		long seed = seed(WorldSculptorEvent.class, r -> r.nextBoolean() && r.nextInt(25000) == 0 && r.nextBoolean() | true && r.nextInt(25) >= 0 && r.nextBoolean() | true && r.nextInt(25) >= 0 && r.nextInt(9) == 5 && r.nextInt(80000) != 0);
		Random replay = new Random(seed);
		replay.nextBoolean();
		replay.nextInt(25000);
		// Each grave coordinate is a sign times 25 + nextInt(25), giving a size from 25 to 49; for
		// example false and 3 give -28.
		int x = (replay.nextBoolean() ? 1 : -1) * (25 + replay.nextInt(25));
		int z = (replay.nextBoolean() ? 1 : -1) * (25 + replay.nextInt(25));
		// Day 900 at time 3600 lets the sculptor run. The grave is coarse dirt at y 64 with a sign
		// above reading "HERE LIES" and the player's name.
		level.setDayTime(900 * 24000 + 3600);
		server.tick();
		assertTrue(level.getBlockState(new BlockPos(x, 64, z)).is(Blocks.COARSE_DIRT));
		SignBlockEntity sign = (SignBlockEntity) level.getBlockEntity(new BlockPos(x, 65, z));
		assertEquals("HERE LIES", sign.getFrontText().getMessage(0, false).getString());
		assertEquals(player.getGameProfile().getName(), sign.getFrontText().getMessage(1, false).getString());
		// The cave sound is played at the grave's block coordinates.
		ClientboundSoundPacket cave = sent(player, ClientboundSoundPacket.class).get(0);
		assertEquals(List.of((double) x, 64.0, (double) z), List.of(cave.x(), cave.y(), cave.z()));

		// This seed misses the grave roll and hits the one-in-80000 column roll.
		seed = seed(WorldSculptorEvent.class, r -> r.nextBoolean() && r.nextInt(25000) != 0 && r.nextInt(80000) == 0);
		replay = new Random(seed);
		replay.nextBoolean();
		replay.nextInt(25000);
		replay.nextInt(80000);
		// The column centre is a corner 78 blocks out on both axes at y 63, with each sign taken
		// from a further boolean.
		BlockPos center = new BlockPos(replay.nextBoolean() ? 78 : -78, 63, replay.nextBoolean() ? 78 : -78);
		// Two stone blocks are placed at different offsets so the test can tell which one is
		// inside the deleted area.
		level.setBlockAndUpdate(center.offset(8, 0, -8), Blocks.STONE.defaultBlockState());
		level.setBlockAndUpdate(center.offset(9, 0, 0), Blocks.STONE.defaultBlockState());
		level.setDayTime(901 * 24000 + 3600);
		server.tick();
		assertTrue(level.getBlockState(center.offset(8, 0, -8)).isAir());
		// The block at (+8, -8) from the centre is cleared, while the one at (+9, 0) stays stone.
		assertTrue(level.getBlockState(center.offset(9, 0, 0)).is(Blocks.STONE));
	}
}
