/*
 * Runs the mod's hostile entities on a test server one tick at a time. It checks their targeting,
 * navigation speed, block breaking, hits and removals, and the chat, sounds, packets and
 * disconnects they cause. Each test spawns a mob by its registry id, advances the server with
 * ticks or server.tick, and then reads the level, the player and the packets sent to that player.
 * Random outcomes are pinned through the fixture's random, whose nextInt answers are keyed by
 * bound, so a test fixes a roll by storing a bound with the result it wants.
 */
package net.mcreator.wehateyou;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;

class EntityBehaviorTest extends HostFixture {
	/**
	 * Looks the type up by its we_hate_you id and adds the mob at the given position and yaw, with
	 * pitch 0. The cast assumes the id names a Mob type.
	 */
	Mob spawn(String path, double x, double y, double z, float yRot) {
		Mob mob = (Mob) BuiltInRegistries.ENTITY_TYPE.get(id(path)).create(level);
		mob.moveTo(x, y, z, yRot, 0);
		level.addFreshEntity(mob);
		return mob;
	}

	/**
	 * Gives the ids of the sounds sent only to this player, in the order their packets went out.
	 */
	List<String> soundPackets() {
		return sent(player, ClientboundSoundPacket.class).stream().map(p -> p.sound().value().toString()).toList();
	}

	/**
	 * he starts two blocks south of the player. Within five ticks it targets the player at speed
	 * 1.6 and clears the stone in front of it at head height. It leaves the bedrock and the grass
	 * floor alone. Two ticks later the player is at 0 health and he has been removed. After 15
	 * more ticks 0xFATAL_BREACH is not yet in chat, and after the 16th it is the only line.
	 */
	@Test
	void heChasesDigsAheadHitsAndAKillCrashesThePlayer16TicksLater() {
		Mob he = spawn("he", 0.5, 64, 2.5, 180);
		level.setBlockAndUpdate(new BlockPos(1, 65, 0), Blocks.STONE.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(-1, 64, 1), Blocks.BEDROCK.defaultBlockState());
		ticks(5);
		assertSame(player, he.getTarget());
		assertEquals(1.6, he.getNavigation().speed);
		assertTrue(level.getBlockState(new BlockPos(1, 65, 0)).isAir());
		assertTrue(level.getBlockState(new BlockPos(-1, 64, 1)).is(Blocks.BEDROCK));
		assertTrue(level.getBlockState(new BlockPos(0, 63, 0)).is(Blocks.GRASS_BLOCK));
		ticks(2);
		assertEquals(0, player.getHealth());
		assertTrue(he.isRemoved());
		ticks(15);
		assertFalse(chat(player).contains("0xFATAL_BREACH"));
		ticks(1);
		assertEquals(List.of("0xFATAL_BREACH"), chat(player));
	}

	/**
	 * The player stands below y -20 with both mobs two blocks away. One tick is enough for both to
	 * target the player at speed 1.3. Health falls from 20 to 14: two hits of 3, one from each
	 * mob.
	 */
	@Test
	void theUnknownAndTheEndIsNearChaseAndHit() {
		player.teleportTo(0.5, -30, 0.5);
		Mob unknown = spawn("the_unknown", 2.5, -30, 0.5, 0);
		Mob hostile = spawn("theendisnearhostile", 0.5, -30, 2.5, 0);
		server.tick();
		for (Mob mob : List.of(unknown, hostile)) {
			assertSame(player, mob.getTarget());
			assertEquals(1.3, mob.getNavigation().speed);
		}
		assertEquals(14, player.getHealth());
	}

	/**
	 * Two blocks away, nothing happens. After a teleport to one block away, the next tick
	 * disconnects the player with a reason worded as a NullPointerException, removes user_404 and
	 * takes the player off the server's list.
	 */
	@Test
	void user404WithinReachDisconnectsThePlayerAndLeaves() {
		Mob user = spawn("user_404", 0.5, 64, 2.5, 0);
		server.tick();
		assertNull(player.connection.disconnectReason);
		user.teleportTo(0.5, 64, 1.5);
		server.tick();
		assertEquals("Internal Exception: java.lang.NullPointerException: USER_404_FATAL_ERROR", player.connection.disconnectReason.getString());
		assertTrue(user.isRemoved());
		assertFalse(server.getPlayerList().getPlayers().contains(player));
	}

	/**
	 * Ticks 1 to 4 send no sound. Tick 5 sends jumpscare and then chase_void and sets speed 0.7.
	 * The mob is still present after 1199 ticks and is removed on tick 1200, together with one
	 * stop for chase_void. A second one a block away kills a player at 1 health within a tick, is
	 * removed, writes DEATH? to chat and sends a second stop packet.
	 */
	@Test
	void theFirstScreamsAtTick5StopsAt1200AndAnnouncesAKill() {
		Mob first = spawn("thefirst", 10.5, 64, 0.5, 0);
		ticks(4);
		assertTrue(soundPackets().isEmpty());
		server.tick();
		assertEquals(List.of("we_hate_you:jumpscare", "we_hate_you:chase_void"), soundPackets());
		assertEquals(0.7, first.getNavigation().speed);
		ticks(1194);
		assertFalse(first.isRemoved());
		server.tick();
		assertTrue(first.isRemoved());
		assertEquals(List.of(new ClientboundStopSoundPacket(id("chase_void"), net.minecraft.sounds.SoundSource.MASTER)), sent(player, ClientboundStopSoundPacket.class));

		Mob killer = spawn("thefirst", 1.5, 64, 0.5, 0);
		player.setHealth(1);
		server.tick();
		assertTrue(killer.isRemoved());
		assertEquals(List.of("DEATH?"), chat(player));
		assertEquals(2, sent(player, ClientboundStopSoundPacket.class).size());
	}

	/**
	 * A mineshaft start is added covering x 20 to 40. Within 40 ticks the mob at x 30.5 stays and
	 * moves at 0.55, while the one at -30.5 is removed.
	 */
	@Test
	void theFirstCaveStaysOnlyInsideAMineshaft() {
		Structure mineshaft = server.registryAccess().lookupOrThrow(Registries.STRUCTURE).getOrThrow(BuiltinStructures.MINESHAFT).value();
		level.structureManager().starts.add(new StructureStart(mineshaft, new AABB(20, 0, -10, 40, 80, 10)));
		Mob inside = spawn("thefirstcave", 30.5, 64, 0.5, 0);
		Mob outside = spawn("thefirstcave", -30.5, 64, 0.5, 0);
		ticks(40);
		assertFalse(inside.isRemoved());
		assertTrue(outside.isRemoved());
		assertEquals(0.55, inside.getNavigation().speed);
	}

	/**
	 * Game time is set to 36001 and the rolls for bounds 10 and 5 are pinned. One tick below y -20
	 * then spawns exactly one the_unknown, which targets the player, plays cave and stone-break
	 * sounds in the level and sends jumpscare and chase music to the player.
	 */
	@Test
	void theUnknownStalksBelowMinus20TunnelsAndVanishesAbove() {
		level.setGameTime(36001);
		random.ints.put(10, 5);
		random.ints.put(5, 2);
		player.teleportTo(0.5, -30, 0.5);
		server.tick();
		List<net.minecraft.world.entity.Entity> unknowns = entities("the_unknown");
		assertEquals(1, unknowns.size());
		Mob unknown = (Mob) unknowns.get(0);
		assertSame(player, unknown.getTarget());
		assertTrue(sounds().containsAll(List.of("minecraft:ambient.cave", "minecraft:block.stone.break")));
		assertEquals(List.of("we_hate_you:jumpscare", "we_hate_you:theendisnearchaseost"), soundPackets());

		// Puts stone east of the mob, two blocks up to the north and under its feet, and bedrock
		// to the west. The next tick is expected to clear the first two, keep the floor it stands
		// on and leave the bedrock.
		BlockPos at = unknown.blockPosition();
		for (BlockPos pos : List.of(at.east(), at.above(2).north(), at.below()))
			level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
		level.setBlockAndUpdate(at.west(), Blocks.BEDROCK.defaultBlockState());
		server.tick();
		assertTrue(level.getBlockState(at.east()).isAir() && level.getBlockState(at.above(2).north()).isAir());
		assertTrue(level.getBlockState(at.below()).is(Blocks.STONE) && level.getBlockState(at.west()).is(Blocks.BEDROCK));

		// In-wall damage is ignored and health stays at 20. Generic damage from the player lands,
		// taking it from 20 to 15. The following tick spawns no second one.
		unknown.hurt(new DamageSource(DamageTypes.IN_WALL, null), 5);
		assertEquals(20, unknown.getHealth());
		unknown.hurt(player.damageSources().generic(), 5);
		assertEquals(15, unknown.getHealth());
		server.tick();
		assertEquals(1, entities("the_unknown").size(), "the cooldown keeps a second one away");

		// Back above y -20, one tick is enough to remove it.
		player.teleportTo(0.5, 64, 0.5);
		server.tick();
		assertTrue(unknown.isRemoved());
	}

	/**
	 * Each of three zombies takes 100 damage. If the bound-1000 roll is 0 but the source has no
	 * attacker, nothing spawns. With a player attack but a roll of 1, nothing spawns either. With
	 * both, a thefirst appears at the zombie's block, and the level plays door-break and squish
	 * sounds.
	 */
	@Test
	void aZombieKilledByAPlayerRarelyBecomesTheFirst() {
		Zombie byOther = EntityType.ZOMBIE.spawn(level, new BlockPos(5, 64, 5), MobSpawnType.EVENT);
		random.ints.put(1000, 0);
		byOther.hurt(player.damageSources().generic(), 100);
		assertTrue(entities("thefirst").isEmpty());
		Zombie unlucky = EntityType.ZOMBIE.spawn(level, new BlockPos(5, 64, 5), MobSpawnType.EVENT);
		random.ints.put(1000, 1);
		unlucky.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, player), 100);
		assertTrue(entities("thefirst").isEmpty());
		Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(5, 64, 5), MobSpawnType.EVENT);
		random.ints.put(1000, 0);
		zombie.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, player), 100);
		assertEquals(new BlockPos(5, 64, 5), entities("thefirst").get(0).blockPosition());
		assertEquals(List.of("minecraft:entity.zombie.break_wooden_door", "minecraft:entity.slime.squish"), sounds());
	}
}
