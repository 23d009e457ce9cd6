// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final StructureManager structureManager = new StructureManager();

	public ServerLevel(MinecraftServer server) {
		this.server = server;
	}

	/** Host side: the level's part of a server tick, then time goes up by one. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity.isRemoved())
				continue;
			entity.tick();
			// Only Post events fire here; NeoForge also posts EntityTickEvent.Pre and
			// PlayerTickEvent.Pre before each tick.
			NeoForge.EVENT_BUS.post(entity instanceof Player player ? new PlayerTickEvent.Post(player) : new EntityTickEvent.Post(entity));
		}
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}

	public void advanceTime() {
		gameTime++;
		dayTime++;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	public ResourceKey<Level> dimension() {
		return OVERWORLD;
	}

	public RegistryAccess registryAccess() {
		return server.registryAccess();
	}

	public List<ServerPlayer> players() {
		return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	public void setGameTime(long gameTime) {
		this.gameTime = gameTime;
	}

	public DimensionDataStorage getDataStorage() {
		return dataStorage;
	}

	public StructureTemplateManager getStructureManager() {
		return server.getStructureManager();
	}

	public StructureManager structureManager() {
		return structureManager;
	}

	public void addFreshEntityWithPassengers(Entity entity) {
		// Passengers are not added here, unlike the real method.
		addFreshEntity(entity);
	}

	/**
	 * An empty body here; the real level sends the change on to players who see that block.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}
}
