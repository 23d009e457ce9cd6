package net.mcreator.wehateyou.procedures;

import javax.annotation.Nullable;

import net.mcreator.wehateyou.network.WeHateYouModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class ThirdmoontextureProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * Same once-per-world pattern as the second moon, with its own flag.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Tick 8000 of day 20; it needs an exact match, like the second moon.
		if (world.dayTime() == 464000 && !WeHateYouModVariables.WorldVariables.get(world).thirdmoontexture) {
			Minecraft mc = Minecraft.getInstance();
			if (mc != null) {
				TextureManager textureManager = mc.getTextureManager();
				// This id differs from the vanilla id used by the other moon procedures.
				ResourceLocation vanillaMoon = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/environment/moon_phases2.png");
				ResourceLocation moonPhase3 = ResourceLocation.fromNamespaceAndPath("we_hate_you", "textures/screens/moon_phase3.png");
				textureManager.register(vanillaMoon, textureManager.getTexture(moonPhase3));
			}
			WeHateYouModVariables.WorldVariables.get(world).thirdmoontexture = true;
			WeHateYouModVariables.WorldVariables.get(world).markSyncDirty();
		}
	}
}
