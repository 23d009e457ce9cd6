// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.network.chat.numbers;

public class BlankFormat {
	public static final BlankFormat INSTANCE = new BlankFormat();
}
