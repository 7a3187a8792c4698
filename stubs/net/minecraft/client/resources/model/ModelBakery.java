// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public final class ModelBakery {

    public static final ModelResourceLocation MISSING_MODEL_VARIANT = new ModelResourceLocation(new ResourceLocation("minecraft", "missing"));
}
