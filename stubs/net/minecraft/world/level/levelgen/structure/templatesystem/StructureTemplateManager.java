// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Reads data/<namespace>/structure/<path>.nbt from the classpath: size, palette and blocks. */
public class StructureTemplateManager {
	public Optional<StructureTemplate> get(ResourceLocation id) {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt")) {
			if (in == null)
				return Optional.empty();
			CompoundBinaryTag root = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
			List<BlockState> palette = new ArrayList<>();
			for (BinaryTag entry : root.getList("palette")) {
				Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(((CompoundBinaryTag) entry).getString("Name")));
				// Only the block's default state is kept. Palette Properties, block entity data
				// and entities are dropped, unlike Minecraft, which restores all three.
				palette.add(block == null ? null : block.defaultBlockState());
			}
			Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
			for (BinaryTag entry : root.getList("blocks")) {
				CompoundBinaryTag block = (CompoundBinaryTag) entry;
				ListBinaryTag pos = block.getList("pos");
				BlockState state = palette.get(block.getInt("state"));
				if (state != null)
					blocks.put(new BlockPos(pos.getInt(0), pos.getInt(1), pos.getInt(2)), state);
			}
			return Optional.of(new StructureTemplate(blocks));
		} catch (IOException e) {
			throw new IllegalStateException("Unreadable structure " + id, e);
		}
	}
}
