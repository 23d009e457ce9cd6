/*
 * Mod entry point: the loader constructs it with the mod event bus, and it attaches the sound,
 * block, item and entity registries to that bus so their entries are registered while the mod
 * loads.
 */
package net.mcreator.wehateyou;

import net.mcreator.wehateyou.init.WeHateYouModBlocks;
import net.mcreator.wehateyou.init.WeHateYouModEntities;
import net.mcreator.wehateyou.init.WeHateYouModItems;
import net.mcreator.wehateyou.init.WeHateYouModSounds;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("we_hate_you")
public class WeHateYouMod {
    public WeHateYouMod(IEventBus modEventBus) {
        WeHateYouModSounds.REGISTRY.register(modEventBus);
        WeHateYouModBlocks.REGISTRY.register(modEventBus);
        WeHateYouModItems.REGISTRY.register(modEventBus);
        WeHateYouModEntities.REGISTRY.register(modEventBus);
    }
}
