// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T> {

    /**
     * Public here, while Minecraft keeps this block set private.
     */
    public final Set<Block> validBlocks = new HashSet<>();

    public boolean isValid(BlockState state) {
        return validBlocks.contains(state.getBlock());
    }
}
