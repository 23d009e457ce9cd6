// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerContainerEvent;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerGamePacketListenerImpl connection;
	/** What reached this player, in order: chat lines and action-bar lines. */
	public final List<Component> messages = new ArrayList<>(), actionBar = new ArrayList<>();
	public boolean containerOpen;
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(this);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public void sendSystemMessage(Component message) {
		messages.add(message);
		Minecraft client = Minecraft.getInstance();
		// Chat reaches the local client directly here, with no packet, unlike the real server.
		if (client != null && client.player == this && !NeoForge.EVENT_BUS.post(new ClientChatReceivedEvent(message)).isCanceled())
			client.chat.add(message);
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		if (actionBar)
			this.actionBar.add(message);
		else
			sendSystemMessage(message);
	}

	/** Host side: the player opens a container. */
	public void openMenu() {
		containerOpen = true;
		NeoForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this));
	}

	public void closeContainer() {
		// Only clears the flag; the real method also posts PlayerContainerEvent.Close.
		containerOpen = false;
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	public Scoreboard getScoreboard() {
		return server.getScoreboard();
	}
}
