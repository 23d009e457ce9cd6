// Stand-in for the host API: written from the mod's calls, not the real implementation.
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
	private final Map<String, List<Property>> properties = new HashMap<>();

	public boolean put(String key, Property value) {
		return properties.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	public List<Property> removeAll(String key) {
		List<Property> removed = properties.remove(key);
		return removed == null ? List.of() : removed;
	}

	public List<Property> get(String key) {
		return properties.getOrDefault(key, List.of());
	}
}
