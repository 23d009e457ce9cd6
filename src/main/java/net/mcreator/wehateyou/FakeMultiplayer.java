/*
 * Once the level's day-time counter reaches 18000 and removeStalker has not run, each player tick
 * sets a static flag and, the first time a marker file is created in the world folder, broadcasts
 * a fake join message. Every 40 game ticks the ticking player's tab list is resent. With the flag
 * set, a fake player with a fixed profile and skin is listed beside them; otherwise only their own
 * latency is refreshed and a blank dummy objective fills the list slot. removeStalker clears the
 * flag, blocks its return for the running session, removes the entry and redraws the solo list.
 * Both flags are static, so all players share them; only the file outlives a restart.
 */
package net.mcreator.wehateyou;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.BlankFormat;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoRemovePacket;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundTabListPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class FakeMultiplayer {
    /**
     * Fixed id used both for the fake profile and in the removal packet, so the remove matches the
     * entry that was added.
     */
    private static final UUID STALKER_UUID = UUID.fromString("00000000-0000-0000-0000-000000000667");
    /**
     * Chooses which tab variant the 40-tick refresh sends; set by the tick handler and cleared
     * only in removeStalker.
     */
    private static boolean isStalkerActiveInTab = false;
    // Set by removeStalker, so the night no longer brings the ghost back.
    private static boolean isStalkerRemoved = false;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // getDayTime is the running tick total, not the time of day, so once it passes 18000
            // this branch stays true on every later day too, until removeStalker.
            long absoluteTime = player.level().getDayTime();

            // 18000 ticks is midnight of the first day; the flag is re-set on every qualifying
            // tick, since it is not saved.
            if (absoluteTime >= 18000L && !isStalkerRemoved) {
                isStalkerActiveInTab = true;

                // The file marks the join message as already sent in this world, so it appears
                // once per world, even across restarts.
                File stalkerFile = new File(player.server.getWorldPath(LevelResource.ROOT).toFile(), "we_hate_you_stalker.txt");
                if (!stalkerFile.exists()) {
                    try {
                        // createNewFile returns false when the file already exists, so the message
                        // goes out only when this call made it; an IOException is printed and the
                        // tick carries on.
                        if (stalkerFile.createNewFile()) {
                            Component joinMsg = Component.literal("The End Is Near joined the game").withStyle(ChatFormatting.YELLOW);
                            player.server.getPlayerList().broadcastSystemMessage(joinMsg, false);
                        }
                    } catch (IOException e) { e.printStackTrace(); }
                }
            }

            // At 20 ticks per second this is every 2 seconds, e.g. game times 40, 80, 120.
            if (player.level().getGameTime() % 40 == 0) {
                if (isStalkerActiveInTab) {
                    forceTabGridWithStalker(player);
                } else {
                    forceTabGridSolo(player);
                }
            }
        }
    }

    /**
     * Refreshes only the player's own latency and keeps the "tab_force" objective in the LIST
     * slot, with an empty header and footer.
     */
    private static void forceTabGridSolo(ServerPlayer player) {
        ClientboundPlayerInfoUpdatePacket playerPacket = new ClientboundPlayerInfoUpdatePacket(
                EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.UPDATE_LATENCY), List.of(player));
        player.connection.send(playerPacket);

        Scoreboard scoreboard = player.getScoreboard();
        Objective obj = scoreboard.getObjective("tab_force");

        // Created on first use with a blank number format and reused afterwards.
        if (obj == null) {
            obj = scoreboard.addObjective("tab_force", ObjectiveCriteria.DUMMY, Component.empty(), ObjectiveCriteria.RenderType.INTEGER, false, BlankFormat.INSTANCE);
        }

        // The comparison skips setting the slot again when the objective already holds it.
        if (scoreboard.getDisplayObjective(DisplaySlot.LIST) != obj) {
            scoreboard.setDisplayObjective(DisplaySlot.LIST, obj);
        }

        player.connection.send(new ClientboundTabListPacket(Component.empty(), Component.empty()));
    }

    private static void forceTabGridWithStalker(ServerPlayer player) {
        Scoreboard scoreboard = player.getScoreboard();
        Objective obj = scoreboard.getObjective("tab_force");
        // Dropping the objective clears the LIST slot while the ghost is shown; forceTabGridSolo
        // recreates it later.
        if (obj != null) scoreboard.removeObjective(obj);

        ServerLevel level = player.serverLevel();
        GameProfile stalkerProfile = new GameProfile(STALKER_UUID, "The End Is Near");
        FakePlayer ghost = FakePlayerFactory.get(level, stalkerProfile);

        String skinValue = "ewogICJ0aW1lc3RhbXAiIDogMTc3Mjc0NzgzNDE4NCwKICAicHJvZmlsZUlkIiA6ICIxYzI3ZDE1YWE5ZTk0ODFhYjk1ZDBlZTFhYjI2ZGRiOCIsCiAgInByb2ZpbGVOYW1lIiA6ICJxVGIwa2VuIiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzQyNTBmNDZhM2FjNzU0MjkzZWVjZTM1MWIyZTYxZTk2MDU4YmY1ODdhNmIzNmUwODYwNDZlOWViYzZhYTkyOGYiCiAgICB9CiAgfQp9";
        String skinSignature = "KmsQmjNo/HkY6M/Sv4thGu7fmaSNyPtPpLUE0vuBgJGVqAdnv8qIaMS4InFLNNLx+eaHz8IWESn9rEouC7T+WgbssjhLF29VEU+/kK8j0BO5h1DmesF6Za3P8zxDq177bk9gUA01a4zPFvhYOSUljvpKK2ohQ8y3TMsLRdHmcAELl9vG7ZMLSl8uZzeHKWSOB18dmc8KK5/Hv61DAf4McKV6mvANwJKdpLyVZTz97nWPnBjfFxZ+CpI3Ha+73lzJm5CvH9cOWZeyo6O4qz5GSvIGIOJTn2LbSVz+IMdhRVdkcmBxkKNGj/PBzXTDtZl06mFfw9YDhODeaKj3dJA/R2Gd1ld0KTSQ6t/ZbKzlpaBc+odxqUdSsI+2ToBlwsC6pac8iw9NEjTFJjOsF95Ws36wcHqNTiKs6+FfKpykLUbv4K2Lf7F/jUgUEra/MfY7xCiZkLSDXHLRFI4pcTe5KPDmffiwvuphp3ef00RxJfGcqVw7yzX6osML2Q6TiTCT3/Pk6pVoaggphwmN1DO9+fEhYtHBRfpj68qYTmsbYNK9e0VpuCoOf+V3R/HEE+pKazCKmythcHiiu3wI6d29dKPrYfy3cwQ9RFlM7XQE9uLG+FAH8OFWgox0MCZio7sr5csP8lR1SKgzbLEmzJEb7eosG1oCYxsvba9mDKpjYWU=";

        // Removing first leaves exactly one textures property, even if the same profile object
        // comes back on later calls.
        ghost.getGameProfile().getProperties().removeAll("textures");
        ghost.getGameProfile().getProperties().put("textures", new Property("textures", skinValue, skinSignature));

        // Adds and lists both the real player and the ghost; the packet goes only to this player's
        // connection.
        ClientboundPlayerInfoUpdatePacket infoPacket = new ClientboundPlayerInfoUpdatePacket(
                EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER,
                        ClientboundPlayerInfoUpdatePacket.Action.UPDATE_LISTED,
                        ClientboundPlayerInfoUpdatePacket.Action.UPDATE_LATENCY),
                List.of(player, ghost));

        player.connection.send(infoPacket);
        player.connection.send(new ClientboundTabListPacket(Component.empty(), Component.empty()));
    }

    public static void removeStalker(ServerPlayer player) {
        // The guard makes repeat calls do nothing, so the leave message is broadcast only once.
        if (isStalkerActiveInTab) {
            isStalkerActiveInTab = false;
            isStalkerRemoved = true;
            player.connection.send(new ClientboundPlayerInfoRemovePacket(List.of(STALKER_UUID)));
            Component leaveMessage = Component.literal("The End Is Near left the game").withStyle(ChatFormatting.YELLOW);
            player.server.getPlayerList().broadcastSystemMessage(leaveMessage, false);
            // Restores the objective that forceTabGridWithStalker removed.
            forceTabGridSolo(player);
        }
    }
}
