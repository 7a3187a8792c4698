// Stand-in for Puzzles Lib.
package fuzs.puzzleslib.api.event.v1;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public interface RegistryEntryAddedCallback<T> {

    static <T> EventInvoker<RegistryEntryAddedCallback<T>> registryEntryAdded(Registry<T> registry) {
        return callback -> registry.listeners.add((id, entry) -> callback.onRegistryEntryAdded(registry, id, entry, (newId, supplier) -> registry.register(newId, supplier.get())));
    }

    void onRegistryEntryAdded(Registry<T> registry, ResourceLocation id, T entry, BiConsumer<ResourceLocation, Supplier<T>> registrar);

    interface EventInvoker<T> {
        void register(T callback);
    }
}
