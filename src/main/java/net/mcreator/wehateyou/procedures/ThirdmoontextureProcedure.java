/*
 * Swaps the moon texture once, at a fixed world time, on the client. Each post-phase level tick
 * passes its level to execute. When the day time is exactly 464000 and the world flag is clear, a
 * texture built from the mod's third image is registered under the vanilla moon id. The flag is
 * then set and marked for sync, so later ticks skip the swap.
 */
package net.mcreator.wehateyou.procedures;

import javax.annotation.Nullable;

import net.mcreator.wehateyou.network.WeHateYouModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ThirdmoontextureProcedure {
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		execute(event, event.getLevel());
	}

	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		// Exact equality lets only the one tick at 464000 through, so time that jumps past that
		// value never triggers the swap.
		if (world.dayTime() == 464000 && !WeHateYouModVariables.WorldVariables.get(world).thirdmoontexture) {
			Minecraft mc = Minecraft.getInstance();
			// The texture manager belongs to the client thread, so the swap is handed to it.
			if (mc != null) mc.execute(() -> {
				TextureManager textureManager = mc.getTextureManager();
				ResourceLocation vanillaMoon = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/environment/moon_phases.png");
				ResourceLocation moonPhase3 = ResourceLocation.fromNamespaceAndPath("we_hate_you", "textures/screens/moon_phase3.png");
				textureManager.register(vanillaMoon, new SimpleTexture(moonPhase3));
			});
			WeHateYouModVariables.WorldVariables.get(world).thirdmoontexture = true;
			WeHateYouModVariables.WorldVariables.get(world).markSyncDirty();
		}
	}
}
