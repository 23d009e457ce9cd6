/*
 * Declares the mod's sound events in a deferred sound-event register under the we_hate_you
 * namespace. Each field pairs a registry path with a supplier that builds a variable-range
 * SoundEvent. That event's location repeats the same path, so the registry id and the event's own
 * location agree. Other code plays a sound by calling get() on the matching holder once
 * registration has run.
 */
package net.mcreator.wehateyou.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class WeHateYouModSounds {
	/**
	 * Entries are created only when this register is attached to the mod event bus. Calling get()
	 * on any holder before registration fires throws instead of returning a sound.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "we_hate_you");
	/**
	 * createVariableRangeEvent gives the sound no fixed hearing range. The range is 16 blocks at
	 * volume 1 or below, and 16 times the volume above that. For example, playing this sound at
	 * volume 3 makes it audible up to 48 blocks away.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MOON_BREAKING = REGISTRY.register("moon_breaking", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "moon_breaking")));
	/**
	 * The path is also the key the client looks up in the namespace's sounds.json to find the
	 * audio files. Renaming it here therefore means renaming the entry there too.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> MENU2 = REGISTRY.register("menu2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "menu2")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MENU1 = REGISTRY.register("menu1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "menu1")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MENU3 = REGISTRY.register("menu3", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "menu3")));
	public static final DeferredHolder<SoundEvent, SoundEvent> MENU4 = REGISTRY.register("menu4", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "menu4")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ARIA_MATH = REGISTRY.register("aria_math", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "aria_math")));
	public static final DeferredHolder<SoundEvent, SoundEvent> VOID1_AMBIENCE = REGISTRY.register("void1_ambience", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "void1_ambience")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JUMPSCARE = REGISTRY.register("jumpscare", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "jumpscare")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CHASE_VOID = REGISTRY.register("chase_void", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "chase_void")));
	/**
	 * Both strings on each line must be edited together. If the registry path and the
	 * ResourceLocation path differ, the holder's id and the event's location name different
	 * sounds.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> CHASEAFTERCOUNTDOWN = REGISTRY.register("chaseaftercountdown", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "chaseaftercountdown")));
	public static final DeferredHolder<SoundEvent, SoundEvent> COUNTDOWN = REGISTRY.register("countdown", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "countdown")));
	public static final DeferredHolder<SoundEvent, SoundEvent> HEHASAAWOKEN = REGISTRY.register("hehasaawoken", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "hehasaawoken")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RUNFORYOURLIFE = REGISTRY.register("runforyourlife", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "runforyourlife")));
	public static final DeferredHolder<SoundEvent, SoundEvent> CHASESTARTINGJUMPSCARE = REGISTRY.register("chasestartingjumpscare", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "chasestartingjumpscare")));
	public static final DeferredHolder<SoundEvent, SoundEvent> THEENDISNEARCHASEOST = REGISTRY.register("theendisnearchaseost", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "theendisnearchaseost")));
	public static final DeferredHolder<SoundEvent, SoundEvent> RING = REGISTRY.register("ring", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "ring")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DOOM = REGISTRY.register("doom", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "doom")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WARNING_DAY = REGISTRY.register("warning_day", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "warning_day")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ERRORJUMPSCARE = REGISTRY.register("errorjumpscare", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "errorjumpscare")));
	public static final DeferredHolder<SoundEvent, SoundEvent> DOORKNOCK = REGISTRY.register("doorknock", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "doorknock")));
	/**
	 * To add a sound, copy this pattern with a new, unique path. Registering the same path twice
	 * in one register fails with a duplicate-registration error.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> LONG_CHASE = REGISTRY.register("long_chase", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("we_hate_you", "long_chase")));
}
