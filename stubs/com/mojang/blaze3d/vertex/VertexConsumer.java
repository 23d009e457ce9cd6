// Stand-in for the host API: written from the mod's calls, not the real implementation.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
