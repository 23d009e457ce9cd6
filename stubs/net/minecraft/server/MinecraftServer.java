// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/** One overworld, a player list and a task queue; the host calls tick() for each server tick. */
public class MinecraftServer implements Executor {
	private final Path worldPath;
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();
	private final Scoreboard scoreboard = new Scoreboard();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer(Path worldPath) {
		this.worldPath = worldPath;
		Registry<Structure> structures = new Registry<>();
		// Only the mineshaft is registered here, where the real structure registry holds every
		// built-in structure.
		structures.register(BuiltinStructures.MINESHAFT.location(), new Structure());
		registryAccess.registries.put(Registries.STRUCTURE, structures);
		overworld = new ServerLevel(this);
		ServerLifecycleHooks.currentServer = this;
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
	}

	/** A player joins on the surface at the world's centre. */
	public ServerPlayer addPlayer(String name) {
		GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		ServerPlayer player = new ServerPlayer(this, overworld, profile);
		player.moveTo(0.5, overworld.getHeight(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, 0.0F, 0.0F);
		playerList.placeNewPlayer(player);
		overworld.addFreshEntity(player);
		return player;
	}

	/** Runs a command line (without the slash) as the player; a syntax error goes back to them. */
	public int runCommand(ServerPlayer player, String line) {
		try {
			return commands.execute(line, new CommandSourceStack(this, player));
		} catch (CommandSyntaxException e) {
			player.sendSystemMessage(Component.literal(e.getMessage()));
			return 0;
		}
	}

	public void tick() {
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		overworld.tick();
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
		// Time rises here after the Post event; the real server advances it inside the level's own
		// tick, before entities tick.
		overworld.advanceTime();
	}

	@Override
	public void execute(Runnable task) {
		// Every task here waits for the next tick(), after entities tick; the real server runs a
		// task at once when called on its own thread.
		tasks.add(task);
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public StructureTemplateManager getStructureManager() {
		return structureManager;
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public Path getWorldPath(LevelResource resource) {
		return worldPath.resolve(resource.id());
	}
}
