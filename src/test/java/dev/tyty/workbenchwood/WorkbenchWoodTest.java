/*
 * Runs the mod inside the stub game and checks which registered blocks get substitutes and what
 * ids those get, how substitutes join the crafting-table block entity's valid blocks, the setup
 * report on standard error, client-only model copying and the name rule. The registry, the
 * conversion map and MODELS are static and shared by all tests, so each test uses its own
 * namespace.
 */
package dev.tyty.workbenchwood;

import static example.ExampleGame.*;
import static org.junit.jupiter.api.Assertions.*;

import fuzs.visualworkbench.handler.BlockConversionHandler;
import fuzs.visualworkbench.init.ModRegistry;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;

import org.junit.jupiter.api.Test;

class WorkbenchWoodTest {

    /**
     * Live static map from original block to substitute.
     */
    private final Map<Block, Block> conversions = BlockConversionHandler.getBlockConversions();
    /**
     * JUnit makes a new instance per test, so each test starts its own bus.
     */
    private final IEventBus bus = start();

    /**
     * Returns null when the new plain block gets no substitute.
     */
    private Block substitute(String id) {
        return conversions.get(register(id, new Block()));
    }

    private static boolean attached(Block block) {
        return ModRegistry.CRAFTING_TABLE_BLOCK_ENTITY_TYPE.value().isValid(block.defaultBlockState());
    }

    @Test
    void substitutesOnlyUnconvertedMatchingBlocks() {
        Block oak = register("j1:oak_crafting_table", new Block());
        Block substitute = conversions.get(oak);
        // A second registration of oak must keep its first substitute.
        register("j1:oak_crafting_table_again", oak);
        assertSame(substitute, conversions.get(oak));
        // j1:oak_crafting_table becomes workbenchwood:j1/oak_crafting_table.
        assertEquals("workbenchwood:j1/oak_crafting_table", BuiltInRegistries.BLOCK.getKey(substitute).toString());
        assertNull(conversions.get(register("j1:vanilla_crafting_table", new CraftingTableBlock())));
        assertNull(substitute("j1:stone"));
    }

    @Test
    void attachesSubstitutesTogetherElseOneByOne() {
        Block birch = substitute("j2:birch-crafting-table");
        bus.post(new BlockEntityTypeAddBlocksEvent());
        assertTrue(attached(birch));
        Block rejected = new Block();
        // The stub's modify passes its blocks to List.of, which throws on this null, so adding all
        // substitutes in one call fails here.
        conversions.put(rejected, null);
        Block spruce = substitute("j2:spruce_crafting_table");
        bus.post(new BlockEntityTypeAddBlocksEvent());
        // Keeps the null entry out of later tests.
        conversions.remove(rejected);
        assertTrue(attached(spruce));
    }

    @Test
    void setupReportsReadyTables() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        main(new String[] {"j3:ready_crafting_table"});
        System.setErr(err);
        String text = log.toString();
        assertTrue(text.contains("j3:ready_crafting_table uses workbenchwood:"));
        // Each ' uses ' line adds one part: two lines split into three parts, so 3D layer: 2 is
        // expected.
        assertTrue(text.contains("3D layer: " + (text.split(" uses ").length - 1)));
    }

    @Test
    void copiesRealModelsToSubstitutesWithoutOneOnTheClientOnly() {
        Block acacia = substitute("j4:acacia_crafting_table");
        Block cherry = substitute("j4:cherry_crafting_table");
        Block bare = register("j4:bare_crafting_table", new Block());
        BakedModel own = new BakedModel("own");
        MODELS.put(location(cherry), own);
        MODELS.put(location(bare), MODELS.get(ModelBakery.MISSING_MODEL_VARIANT));
        // A bus started as a dedicated server; dist goes back to CLIENT right after.
        FMLEnvironment.dist = FMLEnvironment.Dist.DEDICATED_SERVER;
        IEventBus server = start();
        FMLEnvironment.dist = FMLEnvironment.Dist.CLIENT;
        server.post(new ModelEvent.ModifyBakingResult(MODELS));
        assertNull(MODELS.get(location(acacia)));
        bus.post(new ModelEvent.ModifyBakingResult(MODELS));
        // Gets the model register made for the original id; BakedModel records compare by name.
        assertEquals(new BakedModel("j4:acacia_crafting_table"), MODELS.get(location(acacia)));
        assertSame(own, MODELS.get(location(cherry)));
        assertNull(MODELS.get(location(conversions.get(bare))));
    }

    @Test
    void matchesCraftingTableNames() {
        // Path case and hyphens do not matter.
        assertTrue(CraftingNames.matches("mod", "oak_crafting_table") && CraftingNames.matches("mod", "Oak-Crafting-Table"));
        for (String namespace : new String[] {"visualworkbench", "workbenchwood", null}) {
            assertFalse(CraftingNames.matches(namespace, "oak_crafting_table"));
        }
        assertFalse(CraftingNames.matches("mod", null) || CraftingNames.matches("mod", "oak_planks"));
    }
}
