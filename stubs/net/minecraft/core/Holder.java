// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.core;

public interface Holder<T> {
	T value();

	static <T> Holder<T> direct(T value) {
		return () -> value;
	}
}
