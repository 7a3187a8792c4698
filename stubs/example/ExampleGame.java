// Plays the game's and the loader's part.
package example;

import dev.tyty.workbenchwood.WorkbenchWood;

import fuzs.visualworkbench.handler.BlockConversionHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CraftingTableBlock;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;

public final class ExampleGame {

    public static final Map<ModelResourceLocation, BakedModel> MODELS = new HashMap<>(Map.of(ModelBakery.MISSING_MODEL_VARIANT, new BakedModel("missing")));

    public static void main(String[] args) {
        IEventBus bus = start();
        register("minecraft:crafting_table", new CraftingTableBlock());
        for (String id : args) {
            register(id, new Block());
        }

        bus.post(new BlockEntityTypeAddBlocksEvent());
        bus.post(new FMLCommonSetupEvent());
        bus.post(new ModelEvent.ModifyBakingResult(MODELS));
        for (Block substitute : BlockConversionHandler.getBlockConversions().values()) {
            System.out.println(BuiltInRegistries.BLOCK.getKey(substitute) + " has model " + MODELS.get(location(substitute)));
        }
    }

    public static IEventBus start() {
        IEventBus bus = BusBuilder.builder().build();
        new WorkbenchWood(bus, new ModContainer());
        return bus;
    }

    /**
     * Unlike Minecraft, where registering a block bakes no model, this also puts a model named
     * after the id into MODELS under the block's model location.
     */
    public static Block register(String id, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), block);
        MODELS.put(location(block), new BakedModel(id));
        return block;
    }

    public static ModelResourceLocation location(Block block) {
        return BlockModelShaper.stateToModelLocation(block.defaultBlockState());
    }
}
