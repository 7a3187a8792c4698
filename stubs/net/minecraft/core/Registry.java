// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {

    public final List<BiConsumer<ResourceLocation, T>> listeners = new ArrayList<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    /**
     * Re-registering overwrites the key; Minecraft rejects duplicates.
     */
    public void register(ResourceLocation id, T value) {
        keys.put(value, id);
        listeners.forEach(listener -> listener.accept(id, value));
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
