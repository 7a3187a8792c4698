// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class Block {

    private final BlockState state = new BlockState(this);

    public StateDefinition getStateDefinition() {
        return () -> List.of(state);
    }

    public BlockState defaultBlockState() {
        return state;
    }

    /**
     * Ignores other; Minecraft copies matching property values.
     */
    public BlockState withPropertiesOf(BlockState other) {
        return state;
    }

    public interface StateDefinition {
        List<BlockState> getPossibleStates();
    }
}
