// Stand-in for Visual Workbench.
package fuzs.visualworkbench.world.level.block;

import net.minecraft.world.level.block.Block;

public class CraftingTableWithInventoryBlock extends Block {

    /**
     * Ignores original; the real one uses it.
     */
    public CraftingTableWithInventoryBlock(Block original) {
    }
}
