// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public record SoundType(SoundEvent getStepSound) {
	public static final SoundType STONE = new SoundType(SoundEvents.STONE_STEP);
}
