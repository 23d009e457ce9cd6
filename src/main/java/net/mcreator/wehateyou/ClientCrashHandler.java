package net.mcreator.wehateyou;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ClientCrashHandler {
    @SubscribeEvent
    public static void onClientChat(ClientChatReceivedEvent event) {
        if (event.getMessage().getString().equals("0xFATAL_BREACH")) {
            event.setCanceled(true);
            System.exit(0);
        }
    }
}
