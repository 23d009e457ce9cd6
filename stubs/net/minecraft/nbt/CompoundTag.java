// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public int getInt(String key) {
		return values.get(key) instanceof Integer i ? i : 0;
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, value);
	}
}
