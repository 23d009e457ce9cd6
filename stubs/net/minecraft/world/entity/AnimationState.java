// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.entity;

public class AnimationState {
	private long startTick = -1;

	public void start(int tick) {
		startTick = tick;
	}

	public void stop() {
		startTick = -1;
	}

	public void animateWhen(boolean condition, int tick) {
		if (!condition)
			stop();
		else if (!isStarted())
			start(tick);
	}

	public boolean isStarted() {
		return startTick >= 0;
	}
}
