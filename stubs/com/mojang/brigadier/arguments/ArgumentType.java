// Stand-in for the host API: written from the mod's calls, not the real implementation.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one space-separated word of the command line. */
public interface ArgumentType<T> {
	T parse(String word) throws CommandSyntaxException;
}
