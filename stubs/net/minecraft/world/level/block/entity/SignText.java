// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;

/** A value: setMessage gives a new text and leaves this one as it was. */
public class SignText {
	private final Component[] messages;

	public SignText() {
		this(new Component[] {Component.empty(), Component.empty(), Component.empty(), Component.empty()});
	}

	private SignText(Component[] messages) {
		this.messages = messages;
	}

	public SignText setMessage(int line, Component message) {
		Component[] copy = messages.clone();
		copy[line] = message;
		return new SignText(copy);
	}

	public Component getMessage(int line, boolean filtered) {
		return messages[line];
	}
}
