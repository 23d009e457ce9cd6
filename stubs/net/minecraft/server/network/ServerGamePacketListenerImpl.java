// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

/** Records every packet sent and the disconnect reason. */
public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	public final List<Packet> sent = new ArrayList<>();
	public Component disconnectReason;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void send(Packet packet) {
		sent.add(packet);
	}

	public void disconnect(Component reason) {
		disconnectReason = reason;
		player.server.getPlayerList().remove(player);
		player.discard();
	}
}
