// Stand-in for Visual Workbench.
package fuzs.visualworkbench.init;

import fuzs.visualworkbench.world.level.block.entity.CraftingTableBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModRegistry {

    public static final Holder<BlockEntityType<CraftingTableBlockEntity>> CRAFTING_TABLE_BLOCK_ENTITY_TYPE = new Holder<>(new BlockEntityType<>());

    public record Holder<T>(T value) {
    }
}
