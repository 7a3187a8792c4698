// Stand-in for Visual Workbench.
package fuzs.visualworkbench.handler;

import fuzs.puzzleslib.api.event.v1.RegistryEntryAddedCallback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockConversionHandler {

    private static final Map<Block, Block> BLOCK_CONVERSIONS = new LinkedHashMap<>();

    public static Map<Block, Block> getBlockConversions() {
        return BLOCK_CONVERSIONS;
    }

    public static RegistryEntryAddedCallback<Block> onRegistryEntryAdded(Predicate<Block> filter, Function<Block, Block> factory, String modId) {
        return (registry, id, entry, registrar) -> {
            if (filter.test(entry)) {
                Block substitute = factory.apply(entry);
                BLOCK_CONVERSIONS.put(entry, substitute);
                registrar.accept(new ResourceLocation(modId, id.getNamespace() + "/" + id.getPath()), () -> substitute);
            }
        };
    }
}
