package net.mcreator.wehateyou;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** Loads the mod once as the host does, then gives each test a new server, a grass floor and one player. */
abstract class HostFixture {
	private static boolean loaded;
	private static int joined;
	protected final Rig random = new Rig();
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;

	@BeforeAll
	static synchronized void load() throws Exception {
		if (!loaded)
			ModLoader.load(Dist.CLIENT);
		loaded = true;
	}

	@BeforeEach
	void start(@TempDir Path world) {
		server = new MinecraftServer(world);
		level = server.overworld();
		level.random = random;
		for (int x = -50; x <= 50; x++)
			for (int z = -50; z <= 50; z++)
				level.setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState());
		player = join("Steve");
	}

	/** Each test's players have names, and so UUIDs, of their own: the handlers keep state by UUID. */
	ServerPlayer join(String name) {
		return server.addPlayer(name + ++joined);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			server.tick();
	}

	/** Seeds a handler's own Random with the first seed whose rolls the test wants, and gives that seed. */
	static long seed(Class<?> handler, Predicate<Random> wanted) throws Exception {
		Field field = handler.getDeclaredField("random");
		field.setAccessible(true);
		long seed = 0;
		while (!wanted.test(new Random(seed)))
			seed++;
		((Random) field.get(null)).setSeed(seed);
		return seed;
	}

	static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("we_hate_you", path);
	}

	List<Entity> entities(String path) {
		return level.entities.stream().filter(e -> id(path).equals(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()))).toList();
	}

	static List<String> chat(ServerPlayer p) {
		return p.messages.stream().map(Component::getString).toList();
	}

	List<String> sounds() {
		return level.sounds.stream().map(s -> String.valueOf(s.sound())).toList();
	}

	static <T> List<T> sent(ServerPlayer p, Class<T> type) {
		return p.connection.sent.stream().filter(type::isInstance).map(type::cast).toList();
	}

	/** A level random whose rolls a test may fix: nextInt by its bound, and every double, float or boolean. */
	static class Rig extends RandomSource {
		final Map<Integer, Integer> ints = new HashMap<>();
		Double doubles;
		Float floats;
		Boolean booleans;

		Rig() {
			setSeed(7);
		}

		@Override
		public int nextInt(int bound) {
			return ints.containsKey(bound) ? ints.get(bound) : super.nextInt(bound);
		}

		@Override
		public double nextDouble() {
			return doubles != null ? doubles : super.nextDouble();
		}

		@Override
		public float nextFloat() {
			return floats != null ? floats : super.nextFloat();
		}

		@Override
		public boolean nextBoolean() {
			return booleans != null ? booleans : super.nextBoolean();
		}
	}
}
