/*
 * Gives blocks named like crafting tables a CraftingTableWithInventoryBlock substitute through
 * Visual Workbench's conversion handler, so they can host its crafting table block entity. As
 * blocks register, onBlockAdded requests conversions. Later, addBlockEntities attaches every
 * substitute in the shared conversion map to the block entity type. onCommonSetup then reads the
 * same map to report which matching substitutes the type accepts. Both later steps depend on the
 * map having been filled during registration.
 */
package dev.tyty.workbenchwood;

import com.mojang.logging.LogUtils;

import dev.tyty.workbenchwood.client.WoodModels;

import fuzs.puzzleslib.api.event.v1.RegistryEntryAddedCallback;
import fuzs.visualworkbench.handler.BlockConversionHandler;
import fuzs.visualworkbench.init.ModRegistry;
import fuzs.visualworkbench.world.level.block.CraftingTableWithInventoryBlock;
import fuzs.visualworkbench.world.level.block.entity.CraftingTableBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;

import org.slf4j.Logger;

@Mod(WorkbenchWood.MOD_ID)
public class WorkbenchWood {

    public static final String MOD_ID = "workbenchwood";
    public static final Logger LOGGER = LogUtils.getLogger();

    public WorkbenchWood(IEventBus modBus, ModContainer container) {
        RegistryEntryAddedCallback.registryEntryAdded(Registries.BLOCK).register(WorkbenchWood::onBlockAdded);
        modBus.addListener(EventPriority.HIGHEST, WorkbenchWood::addBlockEntities);
        modBus.addListener(WorkbenchWood::onCommonSetup);

        // WoodModels uses client-only rendering classes, so it is referenced only on the client
        // dist.
        if (FMLEnvironment.dist.isClient()) {
            WoodModels.register(modBus);
        }
    }

    /**
     * Filters in order: the name check first, then real crafting table blocks, then blocks the
     * handler already maps. Only a block that passes all three gets a conversion.
     */
    private static void onBlockAdded(Registry<Block> registry, ResourceLocation id, Block block, BiConsumer<ResourceLocation, Supplier<Block>> registrar) {
        if (!CraftingNames.matches(id.getNamespace(), id.getPath())) {
            return;
        }

        // Blocks that already are crafting table blocks need no substitute.
        if (block instanceof CraftingTableBlock || block instanceof CraftingTableWithInventoryBlock) {
            return;
        }

        // Skip blocks that already have a conversion.
        if (BlockConversionHandler.getBlockConversions().containsKey(block)) {
            return;
        }

        // The predicate matches only this exact block instance, so the handler built here converts
        // just this block. It is invoked at once with the same registry arguments.
        BlockConversionHandler.onRegistryEntryAdded(
                candidate -> candidate == block,
                CraftingTableWithInventoryBlock::new,
                MOD_ID
        ).onRegistryEntryAdded(registry, id, block, registrar);
    }

    /**
     * Reads substitutes for every conversion in the map, not only this mod's. It tries one bulk
     * modify first. If that throws, it retries each block alone, so one rejected block does not
     * stop the others from being attached. An empty map returns before the type is touched.
     */
    private static void addBlockEntities(BlockEntityTypeAddBlocksEvent event) {
        List<Block> substitutes = new ArrayList<>(BlockConversionHandler.getBlockConversions().values());

        if (substitutes.isEmpty()) {
            return;
        }

        BlockEntityType<CraftingTableBlockEntity> type = ModRegistry.CRAFTING_TABLE_BLOCK_ENTITY_TYPE.value();
        Block[] blocks = substitutes.toArray(Block[]::new);

        try {
            event.modify(type, blocks);
        } catch (RuntimeException e) {
            LOGGER.warn("Could not attach crafting tables to Visual Workbench together", e);

            for (Block block : blocks) {
                try {
                    event.modify(type, block);
                } catch (RuntimeException inner) {
                    LOGGER.warn("Visual Workbench rejected {}", BuiltInRegistries.BLOCK.getKey(block), inner);
                }
            }
        }
    }

    /**
     * Reporting only. For example, three matching entries with one substitute rejected by isValid
     * log two info lines, one warning and ready = 2.
     */
    private static void onCommonSetup(FMLCommonSetupEvent event) {
        BlockEntityType<CraftingTableBlockEntity> type = ModRegistry.CRAFTING_TABLE_BLOCK_ENTITY_TYPE.value();
        int ready = 0;

        for (Map.Entry<Block, Block> entry : BlockConversionHandler.getBlockConversions().entrySet()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(entry.getKey());

            // Entries with no key or a non-matching name are left out of the count.
            if (id == null || !CraftingNames.matches(id.getNamespace(), id.getPath())) {
                continue;
            }

            if (type.isValid(entry.getValue().defaultBlockState())) {
                ready++;
                LOGGER.info("{} uses {} for the 3D crafting layer", id, BuiltInRegistries.BLOCK.getKey(entry.getValue()));
            } else {
                LOGGER.warn("3D crafting layer is missing for {}", id);
            }
        }

        LOGGER.info("Crafting tables with Visual Workbench's 3D layer: {}", ready);
    }
}
