// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.neoforged.neoforge.common.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerLevel;

public class FakePlayerFactory {
	private static final Map<List<Object>, FakePlayer> fakePlayers = new HashMap<>();

	public static FakePlayer get(ServerLevel level, GameProfile profile) {
		return fakePlayers.computeIfAbsent(List.of(level, profile.getId()), key -> new FakePlayer(level, profile));
	}
}
