// Stand-in for the host API: written from the mod's calls, not the real implementation.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
