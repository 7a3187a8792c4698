// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

/**
 * Lacks Minecraft's variant part.
 */
public record ModelResourceLocation(ResourceLocation id) {
}
