/*
 * Keeps two per-world flags as saved data under one name. LoadingTest shows that they are set when
 * the second and the third special moon have been shown. This lets each swap happen once per
 * world.
 */
package net.mcreator.wehateyou.network;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class WeHateYouModVariables {
	/**
	 * Saved with the world; a level that is not a server level gets one in-memory copy.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "we_hate_you_worldvars";
		static WorldVariables clientSide = new WorldVariables();
		public boolean secondmoontexture = false;
		public boolean thirdmoontexture = false;

		/**
		 * Builds a fresh instance and copies both flags from the tag. A tag that lacks a key gives
		 * false, which matches the field defaults.
		 */
		public static WorldVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			WorldVariables data = new WorldVariables();
			data.secondmoontexture = tag.getBoolean("secondmoontexture");
			data.thirdmoontexture = tag.getBoolean("thirdmoontexture");
			return data;
		}

		/**
		 * Writes the same two keys that load reads, so a save followed by a load keeps both flags.
		 */
		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putBoolean("secondmoontexture", secondmoontexture);
			nbt.putBoolean("thirdmoontexture", thirdmoontexture);
			return nbt;
		}

		/**
		 * Only marks the data dirty so that the next world save writes it. Nothing here sends the
		 * data to clients.
		 */
		public void markSyncDirty() {
			this.setDirty();
		}

		/**
		 * On a server level, computeIfAbsent either loads the stored tag through load or builds an
		 * empty instance, then caches it under DATA_NAME. Every call on the same level therefore
		 * returns one shared object, and a flag changed on it is written once markSyncDirty has
		 * run.
		 */
		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level)
				return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(WorldVariables::new, WorldVariables::load, null), DATA_NAME);
			return clientSide;
		}
	}
}
