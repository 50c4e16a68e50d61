// Stand-in for Minecraft's ModelResourceLocation (stubs/): only what the mod calls.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record ModelResourceLocation(ResourceLocation id, String variant) {
}
