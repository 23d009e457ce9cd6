// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.network.protocol.game;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public record ClientboundPlayerInfoUpdatePacket(EnumSet<Action> actions, List<ServerPlayer> entries) implements Packet {
	public enum Action {
		ADD_PLAYER, UPDATE_LISTED, UPDATE_LATENCY
	}
}
