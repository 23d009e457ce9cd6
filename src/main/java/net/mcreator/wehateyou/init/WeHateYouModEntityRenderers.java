/*
 * Binds each of the mod's entity types to the renderer that draws it, on the client only. NeoForge
 * calls registerEntityRenderers once through the mod event bus. Each call pairs an entity type,
 * resolved from its holder with get(), with a renderer factory. The game invokes that factory
 * later with a renderer context to build the actual renderer.
 */
package net.mcreator.wehateyou.init;

import net.mcreator.wehateyou.client.renderer.Error00x0Renderer;
import net.mcreator.wehateyou.client.renderer.HERenderer;
import net.mcreator.wehateyou.client.renderer.HerobrineRenderer;
import net.mcreator.wehateyou.client.renderer.RedactedRenderer;
import net.mcreator.wehateyou.client.renderer.TheUnknownRenderer;
import net.mcreator.wehateyou.client.renderer.TheendisnearhostileRenderer;
import net.mcreator.wehateyou.client.renderer.ThefirstRenderer;
import net.mcreator.wehateyou.client.renderer.ThefirstcaveRenderer;
import net.mcreator.wehateyou.client.renderer.User404Renderer;
import net.mcreator.wehateyou.client.renderer.VoidwatcherRenderer;
import net.mcreator.wehateyou.client.renderer.WatchRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * A client-only subscription keeps these renderer classes, which depend on client code, from being
 * loaded on a dedicated server.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class WeHateYouModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(WeHateYouModEntities.WATCH.get(), WatchRenderer::new);
		// The HOLLOW type is drawn by VoidwatcherRenderer; the pairing on each line, not the
		// matching of names, decides which renderer a type gets.
		event.registerEntityRenderer(WeHateYouModEntities.HOLLOW.get(), VoidwatcherRenderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.THE_UNKNOWN.get(), TheUnknownRenderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.HE.get(), HERenderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.HEROBRINE.get(), HerobrineRenderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.THEENDISNEARHOSTILE.get(), TheendisnearhostileRenderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.REDACTED.get(), RedactedRenderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.USER_404.get(), User404Renderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.ERROR_00X_0.get(), Error00x0Renderer::new);
		event.registerEntityRenderer(WeHateYouModEntities.THEFIRST.get(), ThefirstRenderer::new);
		// Every entity type that should be visible needs its own line here. A type left out is
		// never given a renderer by this method.
		event.registerEntityRenderer(WeHateYouModEntities.THEFIRSTCAVE.get(), ThefirstcaveRenderer::new);
	}
}
