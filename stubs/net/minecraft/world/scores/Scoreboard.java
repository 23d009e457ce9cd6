// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.scores;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.BlankFormat;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
	private final Map<String, Objective> objectives = new HashMap<>();
	private final Map<DisplaySlot, Objective> displayed = new EnumMap<>(DisplaySlot.class);

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	/**
	 * Ignores every argument but the name and overwrites a duplicate name, where Minecraft throws
	 * IllegalArgumentException.
	 */
	public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, BlankFormat numberFormat) {
		Objective objective = new Objective(name);
		objectives.put(name, objective);
		return objective;
	}

	public void removeObjective(Objective objective) {
		objectives.remove(objective.getName());
		displayed.values().removeIf(objective::equals);
	}

	public Objective getDisplayObjective(DisplaySlot slot) {
		return displayed.get(slot);
	}

	public void setDisplayObjective(DisplaySlot slot, Objective objective) {
		displayed.put(slot, objective);
	}
}
