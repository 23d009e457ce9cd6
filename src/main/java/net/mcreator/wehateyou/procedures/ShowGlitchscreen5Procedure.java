/*
 * True only when the shared activeScreen is 4; a null entity gives false, otherwise unused.
 */
package net.mcreator.wehateyou.procedures;

import net.mcreator.wehateyou.Error00x0InterfaceLogic;
import net.minecraft.world.entity.Entity;

public class ShowGlitchscreen5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return Error00x0InterfaceLogic.activeScreen == 4;
	}
}
