// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.util;

import java.util.Random;

/** The level's random; a host or test may hand in a subclass of its own. */
public class RandomSource extends Random {
	public static RandomSource create() {
		return new RandomSource();
	}
}
