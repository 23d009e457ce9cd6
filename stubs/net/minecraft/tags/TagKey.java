// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

public class TagKey<T> {
	public final Set<T> values = new HashSet<>();
}
