/*
 * Reports whether the given entity is sprinting; a null entity counts as not sprinting.
 */
package net.mcreator.wehateyou.procedures;

import net.minecraft.world.entity.Entity;

public class HEConditionDeLectureProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (!(entity.isSprinting()))
			return false;
		return true;
	}
}
