// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, PLAYERS, AMBIENT
}
