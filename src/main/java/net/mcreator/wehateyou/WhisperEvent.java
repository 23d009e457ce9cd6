/*
 * Sends a random message from a fixed list to every player as a system message at random
 * intervals. A single tick counter is shared by the whole server and counts up once per server
 * tick. When it reaches the current target, the counter resets, and a new target is drawn from a
 * range set by the overworld's day count before the message goes out.
 */
package net.mcreator.wehateyou;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber
public class WhisperEvent {
	private static final Random random = new Random();
	/**
	 * This static counter does not track any one world or player, so the timing runs across all
	 * dimensions.
	 */
	private static int tickCounter = 0;
	/**
	 * The first message comes a full 24000 ticks after startup. After that, each gap is drawn when
	 * the previous message fires.
	 */
	private static int nextTriggerTicks = 24000;

	private static final List<String> MESSAGES = List.of(
			"help me",
			"save us",
			"it's so cold under the stone",
			"he's coming for you.",
			"he's watching you.",
			"hello?",
			"we aren't trying to hurt you. please believe us.",
			"don't let him take you",
			"we are still here"
	);

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		if (server == null) return;

		tickCounter++;

		if (tickCounter >= nextTriggerTicks) {
			tickCounter = 0;

			ServerLevel overworld = server.overworld();
			long currentDay = overworld.getDayTime() / 24000L;

			// Each range is drawn from a base plus nextInt(bound), so the largest gap is one tick
			// short of the sum. For example, days 0 to 5 give 18000 to 29999 ticks.
			if (currentDay <= 5) {
				// Days 0-5: 15 to 25 minutes
				nextTriggerTicks = 18000 + random.nextInt(12000);
			} else if (currentDay <= 15) {
				// Days 6-15: 8 to 12 minutes
				nextTriggerTicks = 9600 + random.nextInt(4800);
			} else {
				// Day 16+: 3 to 6 minutes
				nextTriggerTicks = 3600 + random.nextInt(3600);
			}

			// Any message can repeat back to back, since each pick is independent.
			String randomMessage = MESSAGES.get(random.nextInt(MESSAGES.size()));
			Component finalMessage = Component.literal(randomMessage);

			server.getPlayerList().broadcastSystemMessage(finalMessage, false);
		}
	}
}
