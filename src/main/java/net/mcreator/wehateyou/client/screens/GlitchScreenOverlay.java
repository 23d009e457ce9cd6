/*
 * Before the GUI is drawn each frame, asks five condition procedures about the local player and
 * blits a full-screen glitch texture for each one that returns true. The checks are independent,
 * so several images can land in one frame; later blits cover earlier ones, leaving glitch_screen_5
 * on top.
 */
package net.mcreator.wehateyou.client.screens;

import net.mcreator.wehateyou.procedures.ShowGlitchscreen2Procedure;
import net.mcreator.wehateyou.procedures.ShowGlitchscreen3Procedure;
import net.mcreator.wehateyou.procedures.ShowGlitchscreen4Procedure;
import net.mcreator.wehateyou.procedures.ShowGlitchscreen5Procedure;
import net.mcreator.wehateyou.procedures.ShowGlitchscreenProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Draws glitch screen N over the whole screen while Error00x0InterfaceLogic.activeScreen is N.
 */
@EventBusSubscriber(Dist.CLIENT)
public class GlitchScreenOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// Sizes are in scaled GUI units; passing them as the texture size too maps the whole image
		// onto the whole screen, so a 480 by 270 GUI shows the full texture at 480 by 270.
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		// The local player, passed unchanged to each procedure.
		Player entity = Minecraft.getInstance().player;
		// Procedure numbers run one ahead of texture numbers: ShowGlitchscreen2 selects
		// glitch_screen_1, through ShowGlitchscreen5 for glitch_screen_4.
		if (ShowGlitchscreen2Procedure.execute(entity))
			event.getGuiGraphics().blit(ResourceLocation.parse("we_hate_you:textures/screens/glitch_screen_1.png"), 0, 0, 0, 0, w, h, w, h);
		if (ShowGlitchscreen3Procedure.execute(entity))
			event.getGuiGraphics().blit(ResourceLocation.parse("we_hate_you:textures/screens/glitch_screen_2.png"), 0, 0, 0, 0, w, h, w, h);
		if (ShowGlitchscreen4Procedure.execute(entity))
			event.getGuiGraphics().blit(ResourceLocation.parse("we_hate_you:textures/screens/glitch_screen_3.png"), 0, 0, 0, 0, w, h, w, h);
		if (ShowGlitchscreen5Procedure.execute(entity))
			event.getGuiGraphics().blit(ResourceLocation.parse("we_hate_you:textures/screens/glitch_screen_4.png"), 0, 0, 0, 0, w, h, w, h);
		// The unnumbered procedure selects glitch_screen_5, drawn last.
		if (ShowGlitchscreenProcedure.execute(entity))
			event.getGuiGraphics().blit(ResourceLocation.parse("we_hate_you:textures/screens/glitch_screen_5.png"), 0, 0, 0, 0, w, h, w, h);
	}
}
