/*
 * Tests the night events that the mod's tick handlers start from the day count and the time of
 * day. These are user_404's warned visits and the glitches during them, HE's stalking from day 16,
 * redacted's late appearances and what looking at it does, and watchers that appear and vanish.
 * Tests set the day time directly, pin the level random's rolls by bound or seed a handler's own
 * Random through the fixture's seed helper. They then tick the server and check spawns, blocks,
 * chat, sounds and packets.
 */
package net.mcreator.wehateyou;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;

class NightEventsTest extends HostFixture {
	/** A morning of day N with the user_404 roll fixed; a tick past the roll window first re-arms it. */
	void morning(int day, int roll) {
		// Game time is raised to at least 72000 first. The tick at day*24000+200 runs before the
		// tick at exactly day*24000, and the bound-100 roll is pinned only for that second tick.
		level.setGameTime(Math.max(level.getGameTime(), 72000));
		level.setDayTime(day * 24000L + 200);
		server.tick();
		level.setDayTime(day * 24000L);
		random.ints.put(100, roll);
		server.tick();
	}

	/**
	 * Keeps only the chat lines that begin with user_404, which are its join and leave notices.
	 */
	List<String> visits() {
		return chat(player).stream().filter(line -> line.startsWith("user_404")).toList();
	}

	/**
	 * On day 3 a roll of 0 plays warning_day and ends with a packet that stops music. At 13000
	 * that night the join notice appears. user_404 spawns at (0, 64, 15) on the 1800th tick of the
	 * night, stays for 999 more ticks and leaves on the 1000th, which adds the leave notice.
	 */
	@Test
	void user404JoinsOnAWarnedNightChasesAndLeaves() {
		morning(3, 0);
		assertTrue(sounds().contains("we_hate_you:warning_day"));
		assertEquals(new ClientboundStopSoundPacket(null, SoundSource.MUSIC), player.connection.sent.get(player.connection.sent.size() - 1));
		level.setDayTime(3 * 24000 + 13000);
		server.tick();
		assertEquals(List.of("user_404 has joined the game"), visits());
		ticks(1798);
		assertTrue(entities("user_404").isEmpty());
		server.tick();
		assertEquals(new BlockPos(0, 64, 15), entities("user_404").get(0).blockPosition());
		ticks(999);
		assertEquals(1, visits().size());
		server.tick();
		assertTrue(entities("user_404").isEmpty());
		assertEquals("user_404 has left the game", visits().get(1));
	}

	/**
	 * A roll of 14 brings no visit, while a roll of 0 on day 6 does. Every 1800 ticks the
	 * bound-100 roll is changed. With 10, the lights at distance 10 go and the torch at 25 stays.
	 * With 30, a sign reading i want to go home appears. With 60 and the bound-3 roll at 1, holes
	 * are cut at (5, 63, 5) and down to (15, -64, 15), while (-5, 63, 5) keeps its grass. With 80,
	 * a dead_body item is dropped.
	 */
	@Test
	void user404GlitchesEvery1800TicksAndLeavesAt20500() {
		morning(5, 14);
		level.setDayTime(5 * 24000 + 13000);
		server.tick();
		assertTrue(visits().isEmpty(), "no visit on an unwarned night");
		morning(6, 0);
		level.setDayTime(6 * 24000 + 13000);
		level.setBlockAndUpdate(new BlockPos(10, 64, 0), Blocks.TORCH.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(0, 64, -10), Blocks.LANTERN.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(25, 64, 0), Blocks.TORCH.defaultBlockState());
		random.ints.put(100, 10);
		ticks(1800);
		assertTrue(level.getBlockState(new BlockPos(10, 64, 0)).isAir() && level.getBlockState(new BlockPos(0, 64, -10)).isAir());
		assertTrue(level.getBlockState(new BlockPos(25, 64, 0)).is(Blocks.TORCH));
		random.ints.put(100, 30);
		ticks(1800);
		SignBlockEntity sign = (SignBlockEntity) level.getBlockEntity(new BlockPos(0, 64, 3));
		assertEquals("i want to go home", sign.getFrontText().getMessage(0, false).getString());
		random.ints.put(100, 60);
		random.ints.put(3, 1);
		ticks(1800);
		assertTrue(level.getBlockState(new BlockPos(5, 63, 5)).isAir() && level.getBlockState(new BlockPos(15, -64, 15)).isAir());
		assertTrue(level.getBlockState(new BlockPos(-5, 63, 5)).is(Blocks.GRASS_BLOCK));
		random.ints.put(100, 80);
		ticks(1800);
		ItemEntity body = (ItemEntity) level.entities.stream().filter(e -> e instanceof ItemEntity).findFirst().orElseThrow();
		assertEquals(id("dead_body"), BuiltInRegistries.ITEM.getKey(body.getItem().getItem()));
		assertEquals(List.of("user_404 has joined the game"), visits());
		// After 7500 ticks of night from 13000, one more tick brings the leave notice, matching
		// the 20500 in the test name.
		ticks(300);
		assertEquals(1, visits().size());
		server.tick();
		assertEquals(List.of("user_404 has joined the game", "user_404 has left the game"), visits());
	}

	/**
	 * On day 16 at 14000, with the bound-45000 roll and every double at 0, HE spawns at (25, 64,
	 * 0). It is persistent, has a follow range of at least 64 and gives 60 ticks of darkness. It
	 * then lasts 1199 ticks and is removed on tick 1200 with a stop for chase_void.
	 */
	@Test
	void heStalksFromDay16AtNightFor1200Ticks() {
		level.setDayTime(16 * 24000 + 14000);
		random.ints.put(45000, 0);
		random.doubles = 0.0;
		server.tick();
		Mob he = (Mob) entities("he").get(0);
		assertEquals(new BlockPos(25, 64, 0), he.blockPosition());
		assertTrue(he.isPersistenceRequired());
		assertTrue(he.getAttribute(Attributes.FOLLOW_RANGE).getBaseValue() >= 64);
		assertEquals(60, player.getEffect(MobEffects.DARKNESS).getDuration());
		assertEquals(List.of("we_hate_you:jumpscare", "we_hate_you:chase_void"), sounds());
		random.ints.remove(45000);
		ticks(1199);
		assertFalse(he.isRemoved());
		server.tick();
		assertTrue(he.isRemoved());
		assertEquals(List.of(new ClientboundStopSoundPacket(id("chase_void"), SoundSource.MASTER)), sent(player, ClientboundStopSoundPacket.class));
	}

	/**
	 * With the same roll pinned, HE does not spawn on the night of day 15 or in daylight on day
	 * 16, but does at 23000 on day 16. It is removed at dawn of day 17, with one stop packet.
	 */
	@Test
	void heNeedsDay16AndNightAndLeavesAtDawn() {
		random.ints.put(45000, 0);
		level.setDayTime(15 * 24000 + 14000);
		server.tick();
		level.setDayTime(16 * 24000 + 1000);
		server.tick();
		assertTrue(entities("he").isEmpty());
		level.setDayTime(16 * 24000 + 23000);
		server.tick();
		Entity he = entities("he").get(0);
		level.setDayTime(17 * 24000);
		server.tick();
		assertTrue(he.isRemoved());
		assertEquals(1, sent(player, ClientboundStopSoundPacket.class).size());
	}

	/**
	 * The seed is the first one whose boolean is true and whose next double is under 7e-05. With
	 * game time at 10000000 and 17000 on day 777, a single tick places redacted 20 to 30 blocks
	 * away horizontally at y 64. It plays ring and adds four bedrock falling blocks without
	 * gravity or drops.
	 */
	@Test
	void redactedComesLateOnEnabledNightsAndFloatsBedrock() throws Exception {
		seed(RedactedLogicEvent.class, r -> r.nextBoolean() && r.nextDouble() < 7e-05);
		level.setGameTime(10_000_000);
		level.setDayTime(777 * 24000 + 17000);
		player.setXRot(-90);
		server.tick();
		Entity redacted = entities("redacted").get(0);
		double distance = Math.hypot(redacted.getX() - player.getX(), redacted.getZ() - player.getZ());
		assertTrue(distance >= 20 && distance <= 30, "distance " + distance);
		assertEquals(64, redacted.getY());
		assertTrue(sounds().contains("we_hate_you:ring"));
		List<FallingBlockEntity> blocks = level.entities.stream().filter(e -> e instanceof FallingBlockEntity).map(e -> (FallingBlockEntity) e).toList();
		assertEquals(4, blocks.size());
		assertTrue(blocks.stream().allMatch(b -> b.getBlockState().is(Blocks.BEDROCK) && b.noGravity && !b.dropItem));
	}

	@Test
	void redactedLookedAtScaresOrTurnsIntoAChaserAndDaylightClearsIt() throws Exception {
		level.setDayTime(20000);
		// A pitch of -90 points the view straight up, away from a redacted at eye level, and
		// lookAt later turns it onto the mob. The nextInt(3) seed picks the outcome for each
		// round.
		player.setXRot(-90);
		String[] mimics = {null, "the_unknown", "theendisnearhostile"};
		for (int outcome = 0; outcome < 3; outcome++) {
			Entity redacted = BuiltInRegistries.ENTITY_TYPE.get(id("redacted")).spawn(level, new BlockPos(5, 64, 0), MobSpawnType.EVENT);
			server.tick();
			int wanted = outcome;
			seed(RedactedLogicEvent.class, r -> r.nextInt(3) == wanted);
			player.lookAt(EntityAnchorArgument.Anchor.EYES, redacted.getEyePosition());
			server.tick();
			assertTrue(level.entities.stream().noneMatch(e -> e instanceof FallingBlockEntity));
			// Outcome 0 moves redacted to 1.2 blocks away and plays jumpscare. After the player
			// turns, it stays exactly on the view line for 19 ticks and is removed on the 20th.
			if (mimics[outcome] == null) {
				assertEquals(1.2, Math.hypot(redacted.getX() - player.getX(), redacted.getZ() - player.getZ()), 1e-6);
				assertTrue(sounds().contains("we_hate_you:jumpscare"));
				player.setYRot(90);
				ticks(19);
				assertFalse(redacted.isRemoved());
				assertEquals(player.getViewVector(1).dot(redacted.getEyePosition().subtract(player.getEyePosition()).normalize()), 1, 1e-6);
				server.tick();
				assertTrue(redacted.isRemoved());
				player.setXRot(-90);
			} else {
				// Outcomes 1 and 2 replace redacted with a mimic that targets the player and is
				// recorded in lockedTargets under the player's UUID.
				assertTrue(redacted.isRemoved());
				Mob mimic = (Mob) entities(mimics[outcome]).get(0);
				assertSame(player, mimic.getTarget());
				assertEquals(mimic.getUUID(), EntityBehavior.lockedTargets.get(player.getUUID()));
				// Discarded so that the next round's lookup by id finds only that round's mimic.
				mimic.discard();
			}
		}
		Entity redacted = BuiltInRegistries.ENTITY_TYPE.get(id("redacted")).spawn(level, new BlockPos(5, 64, 0), MobSpawnType.EVENT);
		player.setXRot(-90);
		server.tick();
		// At 1000 on day 1, one tick removes redacted and leaves no falling blocks.
		level.setDayTime(24000 + 1000);
		server.tick();
		assertTrue(redacted.isRemoved());
		assertTrue(level.entities.stream().noneMatch(e -> e instanceof FallingBlockEntity));
	}

	/**
	 * On day 2 at 14000, with the rolls for bounds 59400 and 16 at 0 and doubles at 0, a watcher
	 * spawns at (30, 64, 0) with a cave sound. The next tick turns its look toward the player's
	 * eye height and cancels its horizontal motion. Once the player looks at it, one tick removes
	 * it.
	 */
	@Test
	void aWatcherAppearsAtNightStaresAndVanishesWhenLookedAt() {
		level.setDayTime(2 * 24000 + 14000);
		random.ints.put(59400, 0);
		random.ints.put(16, 0);
		random.doubles = 0.0;
		server.tick();
		Mob watcher = (Mob) entities("watch").get(0);
		assertEquals(new BlockPos(30, 64, 0), watcher.blockPosition());
		assertTrue(sounds().contains("minecraft:ambient.cave"));
		random.ints.remove(59400);
		watcher.setDeltaMovement(0.3, -0.1, 0.3);
		server.tick();
		assertEquals(player.getEyeY(), watcher.getLookControl().wanted.y);
		assertEquals(0, watcher.getDeltaMovement().horizontalDistanceSqr());
		assertFalse(watcher.isRemoved());
		player.lookAt(EntityAnchorArgument.Anchor.EYES, watcher.getEyePosition());
		server.tick();
		assertTrue(watcher.isRemoved());
	}

	/**
	 * With the bound-60000 and bound-59400 rolls at 0, nothing spawns on the night of day 1 or in
	 * daylight on day 2 at the surface. At y 40, below the grass layer, one does spawn by day. At
	 * night it is removed five blocks from the player, and the next tick brings a new one. Dawn of
	 * day 3 removes that one.
	 */
	@Test
	void watchersNeedDay2AndNightOrNoSkyAndVanishByDayOrUpClose() {
		random.ints.put(60000, 0);
		random.ints.put(59400, 0);
		random.doubles = 0.0;
		level.setDayTime(24000 + 14000);
		server.tick();
		level.setDayTime(2 * 24000 + 1000);
		server.tick();
		assertTrue(entities("watch").isEmpty());
		player.teleportTo(0.5, 40, 0.5);
		server.tick();
		Entity underground = entities("watch").get(0);
		level.setDayTime(2 * 24000 + 14000);
		player.teleportTo(0.5, 64, 0.5);
		underground.teleportTo(5.5, 64, 0.5);
		server.tick();
		assertTrue(underground.isRemoved());
		server.tick();
		Entity next = entities("watch").get(0);
		level.setDayTime(3 * 24000);
		random.ints.remove(59400);
		server.tick();
		assertTrue(next.isRemoved());
	}
}
