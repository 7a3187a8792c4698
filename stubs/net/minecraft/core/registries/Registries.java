// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.block.Block;

public final class Registries {

    /**
     * Registry, not Minecraft's ResourceKey.
     */
    public static final Registry<Block> BLOCK = BuiltInRegistries.BLOCK;
}
