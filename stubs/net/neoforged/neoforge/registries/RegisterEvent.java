// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
