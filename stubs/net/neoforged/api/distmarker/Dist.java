// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
