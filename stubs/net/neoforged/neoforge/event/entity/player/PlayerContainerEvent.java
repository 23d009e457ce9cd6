// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerContainerEvent extends Event {
	private final Player player;

	protected PlayerContainerEvent(Player player) {
		this.player = player;
	}

	public Player getEntity() {
		return player;
	}

	public static class Open extends PlayerContainerEvent {
		public Open(Player player) {
			super(player);
		}
	}
}
