/*
 * Checks what the mod sets up on loading and what its client handlers do. That covers registry
 * entries, sound holders, entity attributes, each renderer's texture and shaking, the HE model's
 * animation, the chat line that ends the client, the glitch overlay and the moon texture swaps.
 * Client tests start a client over the fixture's level and player and run server and client ticks
 * in turn, because a texture swap only shows after a client tick.
 */
package net.mcreator.wehateyou;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.wehateyou.client.model.animations.heanimmAnimation;
import net.mcreator.wehateyou.client.renderer.HERenderer;
import net.mcreator.wehateyou.entity.HEEntity;
import net.mcreator.wehateyou.init.WeHateYouModSounds;
import net.mcreator.wehateyou.network.WeHateYouModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.DeferredHolder;

class LoadingTest extends HostFixture {
	/**
	 * Lists every registered entity id in the registry's order. Both entity loops walk this list,
	 * so a new entity type must be added here as well.
	 */
	static final List<String> ENTITY_IDS = List.of("watch", "hollow", "the_unknown", "he", "herobrine", "theendisnearhostile", "redacted", "user_404", "error_00x_0", "thefirst", "thefirstcave");

	/**
	 * Each sound field must resolve to the very object registered under its id. The field count
	 * must also equal every we_hate_you sound id, so no mod sound exists outside those fields.
	 */
	@Test
	void startRegistersBlocksItemSoundsAndEntitiesWithAttributes() throws Exception {
		assertNotNull(BuiltInRegistries.BLOCK.get(id("voidblock")));
		assertNotNull(BuiltInRegistries.BLOCK.get(id("void_1_portal")));
		assertNotNull(BuiltInRegistries.ITEM.get(id("dead_body")));
		int sounds = 0;
		for (Field field : WeHateYouModSounds.class.getFields())
			if (field.get(null) instanceof DeferredHolder<?, ?> holder) {
				assertSame(holder.get(), BuiltInRegistries.SOUND_EVENT.get(holder.getId()));
				sounds++;
			}
		assertEquals(sounds, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(k -> k.getNamespace().equals("we_hate_you")).count());
		for (String path : ENTITY_IDS) {
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id(path));
			assertEquals("entity.we_hate_you." + path, type.toString());
			// Creating each type only works once its attributes were supplied. All eleven types
			// expect attack damage 3.0.
			assertEquals(3.0, ((LivingEntity) type.create(level)).getAttributeValue(net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE), path);
		}
	}

	@Test
	void everyRendererBuildsFromItsLayerWithItsTexture() throws Exception {
		TextureManager textures = new TextureManager();
		// isShaking is declared on MobRenderer rather than public, so the test opens it through
		// reflection.
		Method isShaking = MobRenderer.class.getDeclaredMethod("isShaking", Mob.class);
		isShaking.setAccessible(true);
		for (String path : ENTITY_IDS) {
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(id(path));
			@SuppressWarnings("unchecked")
			MobRenderer<Mob, ?> renderer = (MobRenderer<Mob, ?>) ModLoader.RENDERERS.get(type);
			Mob mob = (Mob) type.create(level);
			ResourceLocation texture = renderer.getTextureLocation(mob);
			assertEquals("we_hate_you", texture.getNamespace());
			assertFalse(textures.getTexture(texture).missing, texture.toString());
			// Only the_unknown, he and watch are expected to shake; every other renderer must
			// report false.
			assertEquals(List.of("the_unknown", "he", "watch").contains(path), isShaking.invoke(renderer, mob), path);
		}
		HEEntity he = (HEEntity) BuiltInRegistries.ENTITY_TYPE.get(id("he")).create(level);
		HERenderer renderer = (HERenderer) ModLoader.RENDERERS.get(he.getType());
		// Reads the model's private animator field to see which animation setupAnim last played,
		// and expects Walk.
		renderer.getModel().setupAnim(he, 0.5F, 0.5F, 10, 0, 0);
		Field animator = renderer.getModel().getClass().getDeclaredField("animator");
		animator.setAccessible(true);
		// The idle plays only while animationState1 runs, and it follows HEConditionDeLectureProcedure.
		assertSame(heanimmAnimation.Walk, ((HierarchicalModel<?>) animator.get(renderer.getModel())).lastPlayed);
		// Sprinting is the switch. Without it a tick leaves animationState1 unstarted; with it the
		// next tick starts it.
		he.tick();
		assertFalse(he.animationState1.isStarted());
		he.setSprinting(true);
		he.tick();
		assertTrue(he.animationState1.isStarted());
	}

	@Test
	void aFatalBreachLineEndsTheClientAndOtherLinesReachTheChat() {
		Minecraft client = Minecraft.start(level, player);
		player.sendSystemMessage(Component.literal("hello"));
		// A player's chat line reaches the chat as "<name> text", whatever it holds.
		player.sendSystemMessage(Component.literal("<Alex> 0xFATAL_BREACH"));
		assertEquals(List.of("hello", "<Alex> 0xFATAL_BREACH"), client.chat.stream().map(Component::getString).toList());
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			assertEquals("exit 0", assertThrows(SecurityException.class, () -> player.sendSystemMessage(Component.literal("0xFATAL_BREACH"))).getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The bare line never reached chat, so only the first two lines remain.
		assertEquals(2, client.chat.size());
	}

	/**
	 * Screen 0 draws nothing. Each of screens 1 to 5 draws exactly one full 320 by 240 blit of
	 * glitch_screen_N, and the texture for it exists.
	 */
	@Test
	void theOverlayDrawsTheGlitchScreenOfActiveScreen() {
		Minecraft.start(level, player);
		TextureManager textures = new TextureManager();
		try {
			for (int screen = 0; screen <= 5; screen++) {
				Error00x0InterfaceLogic.activeScreen = screen;
				GuiGraphics graphics = NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(new GuiGraphics(320, 240))).getGuiGraphics();
				if (screen == 0) {
					assertTrue(graphics.blits.isEmpty());
					continue;
				}
				GuiGraphics.Blit blit = graphics.blits.get(0);
				assertEquals(List.of(new GuiGraphics.Blit(id("textures/screens/glitch_screen_" + screen + ".png"), 0, 0, 320, 240)), graphics.blits);
				assertFalse(textures.getTexture(blit.texture()).missing);
			}
		} finally {
			// activeScreen is static, so it is reset to 0 whatever the outcome, and later tests
			// start with no overlay.
			Error00x0InterfaceLogic.activeScreen = 0;
		}
	}

	/**
	 * Checks the moon through the source of the texture bound to the vanilla moon id, because the
	 * mod rebinds that id rather than changing what the sky asks for.
	 */
	@Test
	void theMoonFollowsItsCycleAndEachSwapHappensOncePerWorld() {
		Minecraft client = Minecraft.start(level, player);
		TextureManager textures = client.getTextureManager();
		ResourceLocation vanilla = ResourceLocation.withDefaultNamespace("textures/environment/moon_phases.png");
		// Each pair is a day time and the expected moon, with 24000 ticks per day. Day 0 shows
		// vanilla, day 8 moon 1, day 16 moon 2, and day 24 vanilla again.
		long[][] cycle = {{0, 0}, {8 * 24000, 1}, {16 * 24000, 2}, {24 * 24000, 0}};
		for (long[] day : cycle) {
			level.setDayTime(day[0]);
			server.tick();
			client.tick();
			// Moon 1 maps to the mod's moon_phases.png and moon 2 to moon_phases2.png. Every other
			// value stays on the vanilla id.
			ResourceLocation expected = day[1] == 0 ? vanilla : id(day[1] == 1 ? "textures/environment/moon_phases.png" : "textures/environment/moon_phases2.png");
			assertEquals(expected, textures.getTexture(vanilla).source, "day time " + day[0]);
			// Registering closes the texture it replaces: what is shown, and the moons under their own ids, stay open.
			assertFalse(textures.getTexture(vanilla).closed || textures.getTexture(expected).closed, "day time " + day[0]);
		}
		assertFalse(textures.getTexture(id("textures/environment/moon_phases.png")).closed);
		// 392000 is day 16 (384000) plus 8000 ticks. The server tick decides the swap, but the
		// source only changes after the client tick.
		level.setDayTime(392000);
		server.tick();
		// The swap waits for the client thread.
		assertEquals(vanilla, textures.getTexture(vanilla).source);
		client.tick();
		assertEquals(id("textures/screens/moon_phase2.png"), textures.getTexture(vanilla).source);
		assertFalse(textures.getTexture(vanilla).missing);
		WeHateYouModVariables.WorldVariables variables = WeHateYouModVariables.WorldVariables.get(level);
		// The swap sets secondmoontexture and marks the data dirty, so the world save records it.
		assertTrue(variables.secondmoontexture && variables.isDirty());
		// The same time with the flag already set shows the day-16 cycle texture moon_phases2
		// instead, so the special moon appears only once per world.
		level.setDayTime(392000);
		server.tick();
		client.tick();
		assertEquals(id("textures/environment/moon_phases2.png"), textures.getTexture(vanilla).source);
		// 464000 is day 19 (456000) plus 8000 ticks. This gives the third special moon and sets
		// thirdmoontexture.
		level.setDayTime(464000);
		server.tick();
		client.tick();
		assertEquals(id("textures/screens/moon_phase3.png"), textures.getTexture(vanilla).source);
		assertTrue(variables.thirdmoontexture);
	}
}
