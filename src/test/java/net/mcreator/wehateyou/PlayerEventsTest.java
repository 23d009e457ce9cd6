/*
 * Checks, through the shared host fixture, what players meet from the mod's random events: the
 * Error 00x0 sentence and jumpscare that follow opening a menu, the day-2 events, the first cave
 * in a mineshaft, the countdown chase with the unknown, door knocks, paranoia sounds and the
 * unknown appearing deep underground. Each test fixes rolls by putting values into `random` (ints
 * keyed by bound, plus doubles, floats and booleans), advances time with `server.tick()` or
 * `ticks(n)`, then reads back entities, sounds, chat, packets and block states. Several tests
 * clear a rigged value right after the call that needs it, so later draws in the same test run
 * free.
 */
package net.mcreator.wehateyou;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.phys.AABB;

class PlayerEventsTest extends HostFixture {
	/**
	 * Matches the sound id and all three coordinates exactly, with double equality, so callers
	 * must pass the block-centre values the event uses, such as 0.5 and 64.5.
	 */
	boolean soundAt(String sound, double x, double y, double z) {
		return level.sounds.stream().anyMatch(s -> s.sound().toString().equals(sound) && s.x() == x && s.y() == y && s.z() == z);
	}

	@Test
	void error00x0SentenceFlashesStalksBehindAndPunishesASecondLook() {
		// The day time starts at 1000 so that the jump to 18000 seen below can only come from the
		// menu event.
		level.setDayTime(1000);
		// A double of 0.001 sets off the sentence, and the value is cleared straight after
		// `openMenu` so that rolls made later in the run are not forced.
		random.doubles = 0.001;
		player.openMenu();
		random.doubles = null;
		assertFalse(player.containerOpen);
		assertEquals(18000, level.getDayTime());
		assertEquals(60, player.getEffect(MobEffects.BLINDNESS).getDuration());
		// Three ticks are enough for the interface to show one of screens 1 to 5.
		ticks(3);
		assertTrue(Error00x0InterfaceLogic.activeScreen >= 1 && Error00x0InterfaceLogic.activeScreen <= 5);
		random.ints.put(90, 45);
		random.ints.put(26, 5);
		// The stalker shows up 259 ticks after the menu opens: 3 + 255 ticks pass with no entity,
		// and the next tick spawns it.
		ticks(255);
		assertTrue(entities("error_00x_0").isEmpty());
		server.tick();
		Entity first = entities("error_00x_0").get(0);
		// The first stalker stands 30 blocks along negative z from the player.
		assertEquals(new BlockPos(0, 64, -30), first.blockPosition());
		assertTrue(sounds().contains("minecraft:ambient.cave"));
		SignBlockEntity sign = (SignBlockEntity) level.getBlockEntity(new BlockPos(0, 64, -2));
		assertEquals("..-. .. -. -..", sign.getFrontText().getMessage(0, false).getString());
		assertEquals("-- . .-.-.-", sign.getFrontText().getMessage(1, false).getString());

		// Turning the player's eyes onto the first stalker removes it and puts a second one at (0,
		// 64, 2).
		player.lookAt(EntityAnchorArgument.Anchor.EYES, first.getEyePosition());
		server.tick();
		assertTrue(first.isRemoved());
		Mob second = (Mob) entities("error_00x_0").get(0);
		assertEquals(new BlockPos(0, 64, 2), second.blockPosition());
		// The torch in hand is what the second look takes. The same look sets the chase target,
		// removes the entity, leaves 1 health and 0 food, and switches to screen 5.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TORCH));
		player.lookAt(EntityAnchorArgument.Anchor.EYES, second.getEyePosition());
		server.tick();
		assertSame(player, second.getNavigation().target);
		assertTrue(second.isRemoved());
		assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
		assertEquals(1, player.getHealth());
		assertEquals(0, player.getFoodData().getFoodLevel());
		assertTrue(sounds().contains("we_hate_you:errorjumpscare"));
		assertEquals(5, Error00x0InterfaceLogic.activeScreen);
	}

	@Test
	void a00x0KilledMidChaseFreesTheNextSentenceWhichStalksItsOwnPlayerAlone() {
		// These entries match the first test, so the stalker again appears at tick 259.
		random.ints.put(90, 45);
		random.ints.put(26, 5);
		random.doubles = 0.001;
		player.openMenu();
		random.doubles = null;
		// This uses the same 259-tick delay as the first test, here in a single call.
		ticks(259);
		player.lookAt(EntityAnchorArgument.Anchor.EYES, entities("error_00x_0").get(0).getEyePosition());
		server.tick();
		Entity chaser = entities("error_00x_0").get(0);
		// Killing the chaser frees the sentence slot, so the next `openMenu` can start a new
		// countdown.
		chaser.hurt(player.damageSources().generic(), 100);
		assertFalse(chaser.isAlive());

		// Another player, online while the next sentence counts down, neither speeds it up nor takes it.
		ServerPlayer other = join("Alex");
		// Alex stands 20 blocks away on both axes, so a stalker placed next to him would show at a
		// different block than one placed next to the player.
		other.moveTo(20.5, 64, 20.5, 0, 0);
		player.moveTo(0.5, 64, 0.5, 0, 0);
		random.doubles = 0.001;
		player.openMenu();
		random.doubles = null;
		assertFalse(player.containerOpen);
		// After 258 ticks nothing is alive yet; the spawn lands on tick 259, exactly as with one
		// player online.
		ticks(258);
		assertTrue(entities("error_00x_0").stream().noneMatch(Entity::isAlive));
		server.tick();
		Mob next = (Mob) entities("error_00x_0").stream().filter(Entity::isAlive).findFirst().get();
		assertEquals(new BlockPos(0, 64, -30), next.blockPosition());
		// It stands still until seen, as the first one did.
		assertNull(next.getNavigation().target);

		// A sentence whose player leaves passes to one who stays.
		next.discard();
		// A new sentence starts for the player, and the player then leaves before it spawns.
		random.doubles = 0.001;
		player.openMenu();
		random.doubles = null;
		player.connection.disconnect(Component.literal("bye"));
		ticks(259);
		// The stalker goes to Alex instead: 30 blocks along negative z from z 20.5 gives -9.5,
		// which is block -10.
		assertEquals(new BlockPos(20, 64, -10), entities("error_00x_0").stream().filter(Entity::isAlive).findFirst().get().blockPosition());
	}

	@Test
	void error00x0JumpscareClosesAtOnceOr18TicksLater() {
		// A double of 0.01 misses the sentence but draws the jumpscare. The int with bound 4 fixed
		// at 2 ends up as screen 3.
		random.doubles = 0.01;
		random.ints.put(4, 2);
		// When booleans are true, the menu is shut at once and the flash runs for 10 ticks; 11
		// ticks later the screen is back at 0.
		random.booleans = true;
		player.openMenu();
		assertFalse(player.containerOpen);
		assertEquals(3, Error00x0InterfaceLogic.activeScreen);
		assertEquals(10, Error00x0InterfaceLogic.flashTimer);
		ticks(11);
		assertEquals(0, Error00x0InterfaceLogic.activeScreen);
		// When booleans are false, the menu stays open for 17 ticks and is shut on the 18th.
		random.booleans = false;
		player.openMenu();
		ticks(17);
		assertTrue(player.containerOpen);
		server.tick();
		assertFalse(player.containerOpen);
		assertEquals(3, Error00x0InterfaceLogic.activeScreen);
		// A double of 0.02 draws neither event, so the menu is still open after 30 ticks.
		random.doubles = 0.02;
		player.openMenu();
		ticks(30);
		assertTrue(player.containerOpen);
	}

	@Test
	void fromDay2RandomEventsStepBehindHurtFlashRaiseACrossAndGrantAnAdvancement() {
		// Every listed bound is fixed at 0, except bound 4, which gives 1. This sets off all the
		// day-2 events on a single tick.
		random.ints.putAll(Map.of(14700, 0, 49200, 0, 197000, 0, 990000, 0, 248000, 0, 3, 0, 4, 1));
		level.setDayTime(5000);
		server.tick();
		assertEquals(20, player.getHealth());
		// At day 0 (time 5000) the same rolls do nothing and health stays at 20; at time 2 * 24000
		// + 5000 they all go off.
		level.setDayTime(2 * 24000 + 5000);
		server.tick();
		// The step is heard one block behind the spot used by the paranoia test, and the hurt
		// takes exactly one health point.
		assertTrue(soundAt("minecraft:block.stone.step", 0.5, 64.5, -1.5));
		assertEquals(19, player.getHealth());
		assertEquals(2, Error00x0InterfaceLogic.activeScreen);
		assertEquals(8, Error00x0InterfaceLogic.flashTimer);
		assertTrue(sounds().contains("minecraft:entity.enderman.teleport"));
		// The cross spans y 101 to 107 in crying obsidian, with netherrack arms at x -2 and x 2 on
		// y 105.
		assertTrue(level.getBlockState(new BlockPos(0, 101, 0)).is(Blocks.CRYING_OBSIDIAN) && level.getBlockState(new BlockPos(0, 107, 0)).is(Blocks.CRYING_OBSIDIAN));
		assertTrue(level.getBlockState(new BlockPos(-2, 105, 0)).is(Blocks.NETHERRACK) && level.getBlockState(new BlockPos(2, 105, 0)).is(Blocks.NETHERRACK));
		// Only the advancement for being seen is granted by this run; the one for being hurt is
		// not.
		assertTrue(player.getAdvancements().getOrStartProgress(server.getAdvancements().get(id("iseeyouach"))).isDone());
		assertFalse(player.getAdvancements().getOrStartProgress(server.getAdvancements().get(id("ithurtsach"))).isDone());
	}

	@Test
	void theFirstCaveComesInAMineshaftOneAtATime() {
		// A mineshaft start whose box covers the player is what lets the first cave appear.
		level.structureManager().starts.add(new StructureStart(server.registryAccess().lookupOrThrow(Registries.STRUCTURE).getOrThrow(BuiltinStructures.MINESHAFT).value(), new AABB(-100, -64, -100, 100, 100, 100)));
		random.floats = 0F;
		random.doubles = 0.0;
		random.ints.put(12, 6);
		// Nothing appears for 39 ticks; on the 40th it spawns at (35, 64, 0), together with a cave
		// sound packet sent to the player.
		ticks(39);
		assertTrue(entities("thefirstcave").isEmpty());
		server.tick();
		assertEquals(new BlockPos(35, 64, 0), entities("thefirstcave").get(0).blockPosition());
		assertEquals("minecraft:ambient.cave", sent(player, ClientboundSoundPacket.class).get(0).sound().value().toString());
		// Forty more ticks bring no second one, which shows that only one is kept at a time.
		ticks(40);
		assertEquals(1, entities("thefirstcave").size());
		// Once the structure start is removed, the cave entity is gone within 80 ticks.
		level.structureManager().starts.clear();
		ticks(80);
		assertTrue(entities("thefirstcave").isEmpty());
	}

	/**
	 * Starts a countdown by fixing the one-in-a-million roll for a single tick, then runs it out:
	 * 1 + 1199 = 1200 ticks, which at 20 ticks a second is the 60 steps from "hello" to "60".
	 */
	void countdown() {
		random.ints.put(1000000, 0);
		server.tick();
		random.ints.remove(1000000);
		ticks(1199);
	}

	@Test
	void aChaseCountsDownFromHelloThenTheUnknownHuntsForAMinute() {
		// A second player online changes neither the pace nor who is counted down to.
		ServerPlayer other = join("Alex");
		countdown();
		// That makes 61 lines to this player, "hello" followed by 1 to 60, while Alex gets
		// nothing.
		assertEquals(IntStream.rangeClosed(0, 60).mapToObj(i -> i == 0 ? "hello" : String.valueOf(i)).toList(), chat(player));
		assertTrue(chat(other).isEmpty());
		assertTrue(sounds().containsAll(List.of("we_hate_you:countdown", "we_hate_you:chaseaftercountdown")));
		assertEquals(new ClientboundStopSoundPacket(id("countdown"), SoundSource.MUSIC), sent(player, ClientboundStopSoundPacket.class).get(0));
		// The blindness lasts exactly as long as the chase, 1200 ticks.
		assertEquals(1200, player.getEffect(MobEffects.BLINDNESS).getDuration());
		Entity unknown = entities("the_unknown").get(0);
		// The unknown spawns 60 blocks from the player horizontally and 20 blocks above.
		assertEquals(60, Math.hypot(unknown.getX() - player.getX(), unknown.getZ() - player.getZ()), 1e-6);
		assertEquals(player.getY() + 20, unknown.getY());
		// After 1198 ticks only the countdown music has been stopped; the 1200th tick stops the
		// chase music, clears the blindness and removes the unknown.
		ticks(1198);
		assertEquals(1, sent(player, ClientboundStopSoundPacket.class).size());
		server.tick();
		assertEquals(new ClientboundStopSoundPacket(id("chaseaftercountdown"), SoundSource.MUSIC), sent(player, ClientboundStopSoundPacket.class).get(1));
		assertFalse(player.hasEffect(MobEffects.BLINDNESS));
		assertTrue(unknown.isRemoved());
	}

	@Test
	void killingTheUnknownOrDyingEndsTheChase() {
		// A kill by the player counts as killing the unknown: the last chat line is the one
		// checked here, both music tracks are stopped, and the blindness is cleared.
		countdown();
		Entity unknown = entities("the_unknown").get(0);
		unknown.hurt(new DamageSource(DamageTypes.PLAYER_ATTACK, player), 100);
		assertEquals("gnitrats ylno si siht tub snoitalutargnoc", chat(player).get(chat(player).size() - 1));
		assertEquals(2, sent(player, ClientboundStopSoundPacket.class).size());
		assertFalse(player.hasEffect(MobEffects.BLINDNESS));
		// A second countdown gives a chase that can then end through death.
		countdown();
		// Another player dying leaves the chase running.
		ServerPlayer other = join("Alex");
		// Alex dying receives no stop-sound packets, so the chase stays running.
		other.hurt(other.damageSources().generic(), 100);
		assertTrue(sent(other, ClientboundStopSoundPacket.class).isEmpty());
		// Both the head and feet slots hold helmets so the check can show that the player's death
		// clears both slots.
		player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET));
		player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.IRON_HELMET));
		player.hurt(player.damageSources().generic(), 100);
		assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).isEmpty() && player.getItemBySlot(EquipmentSlot.FEET).isEmpty());
		// Two packets came from the first chase and two more from this one, which makes four.
		assertEquals(4, sent(player, ClientboundStopSoundPacket.class).size());

		// A countdown whose player leaves passes to one who stays.
		random.ints.put(1000000, 0);
		// This tick starts a third countdown, and the player leaves straight away.
		server.tick();
		random.ints.remove(1000000);
		player.connection.disconnect(Component.literal("bye"));
		// After 19 more ticks Alex is shown "1", so the count moved to him.
		ticks(19);
		assertEquals(List.of("1"), chat(other));
		// Its chase runs out, so no countdown outlives the test.
		ticks(59 * 20 + 20 * 60);
	}

	@Test
	void aKnockComesFromDay2() {
		// The knock roll is fixed here, but at day 1 (time 24100) nothing happens, and it only
		// goes off at day 2.
		random.ints.put(90000, 0);
		level.setDayTime(24000 + 100);
		server.tick();
		assertFalse(sounds().contains("we_hate_you:doorknock"));
		level.setDayTime(2 * 24000 + 100);
		server.tick();
		assertTrue(sounds().contains("we_hate_you:doorknock"));
		assertEquals("Could you open the door?", chat(player).get(chat(player).size() - 1));
	}

	@Test
	void paranoiaStepsBehindOpensWoodenDoorsAndStealsTorchesBehindUnderground() {
		// Day 2 is where the paranoia events begin. The step roll with bound 50 is fixed at 0.
		level.setDayTime(2 * 24000);
		random.ints.put(50, 0);
		// While the player is moving, no step is played; once still, the step sounds at z -0.5.
		player.setDeltaMovement(0.2, 0, 0);
		server.tick();
		assertFalse(soundAt("minecraft:block.stone.step", 0.5, 64.5, -0.5));
		player.setDeltaMovement(0, 0, 0);
		server.tick();
		assertTrue(soundAt("minecraft:block.stone.step", 0.5, 64.5, -0.5));

		// An iron door and an oak door are placed side by side, and the roll with bound 24000
		// opens only the wooden one.
		level.setBlockAndUpdate(new BlockPos(2, 64, 2), Blocks.IRON_DOOR.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(3, 64, 3), Blocks.OAK_DOOR.defaultBlockState());
		random.ints.put(24000, 0);
		server.tick();
		random.ints.remove(24000);
		assertTrue(level.getBlockState(new BlockPos(3, 64, 3)).getValue(BlockStateProperties.OPEN));
		assertFalse(level.getBlockState(new BlockPos(2, 64, 2)).getValue(BlockStateProperties.OPEN));
		assertTrue(sounds().contains("minecraft:block.wooden_door.open"));

		// The rolls with bounds 12000 and 18000 go off underground at y -5: an echo sounds 4 to 7
		// blocks away along x, and one of the two torches is taken.
		player.teleportTo(0.5, -5, 0.5);
		level.setBlockAndUpdate(new BlockPos(0, -5, -3), Blocks.TORCH.defaultBlockState());
		level.setBlockAndUpdate(new BlockPos(0, -5, 3), Blocks.TORCH.defaultBlockState());
		random.ints.put(12000, 0);
		random.ints.put(18000, 0);
		server.tick();
		Level.PlayedSound echo = level.sounds.stream().filter(s -> s.sound().toString().equals("minecraft:block.stone.break")).findFirst().orElseThrow();
		assertTrue(Math.abs(echo.x() - 0.5) >= 4 && Math.abs(echo.x() - 0.5) <= 7);
		// Only the torch at negative z is removed, and it is dropped as an item; the torch at
		// positive z stays.
		assertTrue(level.getBlockState(new BlockPos(0, -5, -3)).isAir());
		assertTrue(level.getBlockState(new BlockPos(0, -5, 3)).is(Blocks.TORCH));
		assertTrue(level.entities.stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().getItem() == Items.TORCH));
	}

	@Test
	void theUnknownSaysHiDeepUndergroundOutOfTheSky() {
		// Both players are at y -15, but only the player at x 0.5 gets the unknown, 30 blocks
		// along x at block (30, -15, 0).
		player.teleportTo(0.5, -15, 0.5);
		var open = join("Sky");
		open.teleportTo(80.5, -15, 0.5);
		// The rolls with bounds 5000 and 11 are fixed at 0, and a double of 0.0 sets the
		// placement.
		random.ints.put(5000, 0);
		random.ints.put(11, 0);
		random.doubles = 0.0;
		server.tick();
		assertEquals(List.of(new BlockPos(30, -15, 0)), entities("the_unknown").stream().map(Entity::blockPosition).toList());
		assertTrue(sounds().contains("we_hate_you:jumpscare"));
		assertEquals(List.of("Hi."), chat(player));
		assertEquals(List.of(ChatFormatting.RED), player.messages.get(0).style);
		assertEquals("§4§lITS IN THE WALLS", player.actionBar.get(0).getString());
		assertEquals(1, player.getEffect(MobEffects.BLINDNESS).getAmplifier());
		assertEquals(200, player.getEffect(MobEffects.BLINDNESS).getDuration());
		// The other player, "Sky", gets no chat from this encounter.
		assertTrue(chat(open).isEmpty());
		ticks(20);
		// Twenty ticks bring the cooldown down from 6000 to 5980, with no second "Hi." in that
		// time.
		assertEquals(5980, player.getPersistentData().getInt("unknownCooldown"));
		assertEquals(List.of("Hi."), chat(player));
	}
}
