// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft;

public enum ChatFormatting {
	DARK_RED, RED, GOLD, YELLOW, GREEN, GRAY, WHITE, OBFUSCATED, BOLD, ITALIC
}
