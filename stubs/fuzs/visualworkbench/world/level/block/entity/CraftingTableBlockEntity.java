// Stand-in for Visual Workbench.
package fuzs.visualworkbench.world.level.block.entity;

public class CraftingTableBlockEntity {
}
