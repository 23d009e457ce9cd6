package net.mcreator.wehateyou.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(Dist.CLIENT)
public class OverrideMoonTextureProcedure {
	private static AbstractTexture shownTexture;
	private static ResourceLocation shownId;

	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		// The texture manager belongs to the client thread, so the work is handed to it.
		Minecraft mc = Minecraft.getInstance();
		if (mc != null)
			mc.execute(() -> execute(event));
	}

	public static void execute() {
		execute(null);
	}

	/**
	 * Shows the vanilla moon on days 1-8 of each 24-day cycle, then custom textures.
	 */
	private static void execute(@Nullable Event event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc == null || mc.level == null)
			return;
		long worldTime = mc.level.getDayTime();
		// Worked example: dayTime 200000 gives day 9, cycleDay 9, so customMoon1.
		long day = (worldTime / 24000L) + 1;
		long cycleDay = ((day - 1) % 24) + 1;
		TextureManager textureManager = mc.getTextureManager();
		ResourceLocation vanillaMoon = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/environment/moon_phases.png");
		ResourceLocation customMoon1 = ResourceLocation.fromNamespaceAndPath("we_hate_you", "textures/environment/moon_phases.png");
		ResourceLocation customMoon2 = ResourceLocation.fromNamespaceAndPath("we_hate_you", "textures/environment/moon_phases2.png");
		ResourceLocation selectedTexture;
		if (cycleDay <= 8) {
			selectedTexture = vanillaMoon;
		} else if (cycleDay <= 16) {
			selectedTexture = customMoon1;
		} else {
			selectedTexture = customMoon2;
		}
		// Registers the chosen texture under the vanilla id, so the sky draws it. It is a texture of
		// its own, made when the choice changes or another swap replaced it, because registering
		// closes the texture it replaces.
		if (!selectedTexture.equals(shownId) || textureManager.getTexture(vanillaMoon) != shownTexture) {
			shownId = selectedTexture;
			shownTexture = new SimpleTexture(selectedTexture);
			textureManager.register(vanillaMoon, shownTexture);
		}
	}
}
