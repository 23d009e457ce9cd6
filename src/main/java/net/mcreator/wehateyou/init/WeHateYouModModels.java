/*
 * Registers the body layer definitions of seven entity models on the client. Each call maps a
 * model's LAYER_LOCATION key to its createBodyLayer supplier. The game bakes these suppliers into
 * model parts, and a renderer fetches its model by that same key. A lookup by a key that was never
 * registered here fails.
 */
package net.mcreator.wehateyou.init;

import net.mcreator.wehateyou.client.model.Modelhe;
import net.mcreator.wehateyou.client.model.Modelhollow;
import net.mcreator.wehateyou.client.model.Modelmodel;
import net.mcreator.wehateyou.client.model.Modelthe_first;
import net.mcreator.wehateyou.client.model.Modeltheunknown;
import net.mcreator.wehateyou.client.model.Modeluser_404;
import net.mcreator.wehateyou.client.model.Modelwomenentity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribes on the client's mod bus only, since layer definitions are client-side model data.
 */
@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class WeHateYouModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modeluser_404.LAYER_LOCATION, Modeluser_404::createBodyLayer);
		event.registerLayerDefinition(Modelmodel.LAYER_LOCATION, Modelmodel::createBodyLayer);
		event.registerLayerDefinition(Modelwomenentity.LAYER_LOCATION, Modelwomenentity::createBodyLayer);
		event.registerLayerDefinition(Modelhe.LAYER_LOCATION, Modelhe::createBodyLayer);
		event.registerLayerDefinition(Modelthe_first.LAYER_LOCATION, Modelthe_first::createBodyLayer);
		event.registerLayerDefinition(Modeltheunknown.LAYER_LOCATION, Modeltheunknown::createBodyLayer);
		event.registerLayerDefinition(Modelhollow.LAYER_LOCATION, Modelhollow::createBodyLayer);
	}
}
