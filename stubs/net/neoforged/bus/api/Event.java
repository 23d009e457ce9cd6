// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.neoforged.bus.api;

public abstract class Event {
	boolean canceled;
}
