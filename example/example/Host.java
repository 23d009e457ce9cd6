// The host's part for trying the mod on the stand-in (stubs/): it loads the mod as the host would, runs a server
// with a client and players, and reads lines from standard input.
package example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.ServerChatEvent;

public class Host {
	/**
	 * Per-player print cursors, created zeroed in join: index 0 counts chat lines already printed,
	 * 1 action-bar lines, 2 sent packets, and 3 whether the disconnect reason was shown.
	 */
	private static final Map<ServerPlayer, int[]> seen = new HashMap<>();
	/**
	 * Cursor into level.sounds, shared by all players because sounds are recorded on the level
	 * rather than per player.
	 */
	private static int soundsSeen;

	public static void main(String[] args) throws Exception {
		ModLoader.load(Dist.CLIENT);
		MinecraftServer server = new MinecraftServer(Files.createTempDirectory("world"));
		ServerLevel level = server.overworld();
		// Lays a 97 by 97 grass floor at y 63, from -48 to 48 on both axes.
		for (int x = -48; x <= 48; x++)
			for (int z = -48; z <= 48; z++)
				level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState());
		List<ServerPlayer> players = new ArrayList<>();
		// Command-line arguments become player names; with none, a single player named Player
		// joins.
		for (String name : args.length > 0 ? args : new String[] {"Player"})
			players.add(join(server, name));
		// The first player owns the world, as in a single-player world with cheats on: an operator, at the client.
		server.getPlayerList().op(players.get(0).getGameProfile());
		Minecraft client = Minecraft.start(level, players.get(0));
		System.out.println("Loaded mod we_hate_you; players: " + String.join(", ", args.length > 0 ? args : new String[] {"Player"}));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			ServerPlayer first = players.get(0);
			// Splits into the keyword and the rest, at most two parts, so "say hi there" keeps "hi
			// there" whole; a bare keyword gives a one-element array.
			String[] words = line.trim().split(" ", 2);
			switch (words[0]) {
				case "tick" -> {
					// Each step runs one server tick then one client tick and waits 50 ms, about
					// 20 ticks a second, so "tick 40" takes roughly two seconds.
					for (int i = Integer.parseInt(words[1]); i > 0; i--) {
						server.tick();
						client.tick();
						Thread.sleep(50);
					}
				}
				case "time" -> level.setDayTime(Long.parseLong(words[1]));
				case "say" -> {
					// The line is broadcast only if no listener cancels the posted chat event.
					if (!NeoForge.EVENT_BUS.post(new ServerChatEvent(first, words[1])).isCanceled())
						server.getPlayerList().broadcastSystemMessage(Component.literal("<" + first.getGameProfile().getName() + "> " + words[1]), false);
				}
				case "join" -> players.add(join(server, words[1]));
				default -> {
					// Slash lines run as commands from the first player, the operator.
					if (line.startsWith("/"))
						server.runCommand(first, line.substring(1));
					else
						System.out.println("? tick N | time T | say TEXT | /COMMAND | join NAME");
				}
			}
			// Runs after every input line, unknown ones included, so output follows the line that
			// caused it.
			report(players, level);
		}
		System.exit(0);
	}

	private static ServerPlayer join(MinecraftServer server, String name) {
		ServerPlayer player = server.addPlayer(name);
		seen.put(player, new int[4]);
		return player;
	}

	private static void report(List<ServerPlayer> players, Level level) {
		for (ServerPlayer p : players) {
			String name = "[" + p.getGameProfile().getName() + "] ";
			int[] n = seen.get(p);
			// Each loop prints only entries past its cursor and advances it, so nothing prints
			// twice.
			for (; n[0] < p.messages.size(); n[0]++)
				System.out.println(name + "chat: " + p.messages.get(n[0]).getString());
			for (; n[1] < p.actionBar.size(); n[1]++)
				System.out.println(name + "action bar: " + p.actionBar.get(n[1]).getString());
			for (; n[2] < p.connection.sent.size(); n[2]++)
				System.out.println(name + "packet: " + describe(p.connection.sent.get(n[2])));
			// The post-increment lets the reason print only the first time it is non-null.
			if (p.connection.disconnectReason != null && n[3]++ == 0)
				System.out.println(name + "disconnected: " + p.connection.disconnectReason.getString());
		}
		for (; soundsSeen < level.sounds.size(); soundsSeen++) {
			Level.PlayedSound s = level.sounds.get(soundsSeen);
			System.out.printf("sound: %s at %.1f %.1f %.1f%n", s.sound(), s.x(), s.y(), s.z());
		}
	}

	private static String describe(Packet packet) {
		if (packet instanceof ClientboundSoundPacket sound)
			return "play " + sound.sound().value() + " (" + sound.source() + ")";
		if (packet instanceof ClientboundStopSoundPacket stop)
			return "stop " + (stop.name() == null ? "all" : stop.name()) + " (" + stop.source() + ")";
		return packet.getClass().getSimpleName();
	}
}
