// Stand-in for the host API: written from the mod's calls, not the real implementation.
package com.mojang.authlib.properties;

public record Property(String name, String value, String signature) {
}
