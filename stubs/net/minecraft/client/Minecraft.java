// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client: null until the host starts one; it shares the server's level, and the host ticks it to run what was handed to it. */
public class Minecraft {
	private static Minecraft instance;
	public final Level level;
	public final Player player;
	public final List<Component> chat = new ArrayList<>();
	private final TextureManager textureManager = new TextureManager();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	private Minecraft(Level level, Player player) {
		this.level = level;
		this.player = player;
	}

	public static Minecraft start(Level level, Player player) {
		return instance = new Minecraft(level, player);
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}
}
