/*
 * On the client, after models are baked, makes each substitute state reuse the original block's
 * model when the substitute has no real model of its own. It walks the conversion map filtered by
 * CraftingNames and edits the baked model map in place.
 */
package dev.tyty.workbenchwood.client;

import dev.tyty.workbenchwood.CraftingNames;

import fuzs.visualworkbench.handler.BlockConversionHandler;

import java.util.Map;

import net.minecraft.client.renderer.block.BlockModelShaper;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ModelEvent;

public final class WoodModels {

    private WoodModels() {
    }

    public static void register(IEventBus modBus) {
        modBus.addListener(WoodModels::onModifyBaking);
    }

    private static void onModifyBaking(ModelEvent.ModifyBakingResult event) {
        Map<ModelResourceLocation, BakedModel> models = event.getModels();
        // Any location mapped to this placeholder counts as having no model.
        BakedModel missing = models.get(ModelBakery.MISSING_MODEL_VARIANT);

        for (Map.Entry<Block, Block> entry : BlockConversionHandler.getBlockConversions().entrySet()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(entry.getKey());

            if (id == null || !CraftingNames.matches(id.getNamespace(), id.getPath())) {
                continue;
            }

            copy(models, missing, entry.getKey(), entry.getValue());
        }
    }

    // Gives each substitute state the original state's model unless it already has a real one.
    private static void copy(Map<ModelResourceLocation, BakedModel> models, BakedModel missing, Block original, Block substitute) {
        for (BlockState state : original.getStateDefinition().getPossibleStates()) {
            // Carries over the properties both blocks share, so a facing=north state maps to the
            // substitute's facing=north state.
            BlockState substituteState = substitute.withPropertiesOf(state);
            ModelResourceLocation originalLocation = BlockModelShaper.stateToModelLocation(state);
            ModelResourceLocation substituteLocation = BlockModelShaper.stateToModelLocation(substituteState);

            BakedModel substituteModel = models.get(substituteLocation);

            // A real substitute model, for example one from a resource pack, is kept rather than
            // overwritten.
            if (substituteModel != null && substituteModel != missing) {
                continue;
            }

            BakedModel originalModel = models.get(originalLocation);

            // If the original has only the placeholder too, the substitute entry is left
            // unchanged.
            if (originalModel != null && originalModel != missing) {
                models.put(substituteLocation, originalModel);
            }
        }
    }
}
