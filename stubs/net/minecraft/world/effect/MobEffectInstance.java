// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.effect;

public class MobEffectInstance {
	private final MobEffects effect;
	private int duration;
	private final int amplifier;

	public MobEffectInstance(MobEffects effect, int duration, int amplifier, boolean ambient, boolean visible) {
		// Ambient and visible are ignored; the real class keeps both.
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public MobEffectInstance(MobEffects effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffects getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean tick() {
		return --duration > 0;
	}
}
