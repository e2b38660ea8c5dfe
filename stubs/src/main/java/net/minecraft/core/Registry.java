package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

// Stand-in for Minecraft's Registry.
public abstract class Registry<T> {
    public static final DefaultedRegistry<Item> f_122827_ = new DefaultedRegistry<>();
    private final Map<String, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();

    static {
        f_122827_.get("minecraft:enchanted_book", () -> Items.f_42690_);
    }

    public ResourceLocation m_7981_(T value) { return ids.get(value); }

    /**
     * Unknown ids get a new entry; Minecraft's item registry returns its default, air.
     */
    public T get(String id, Supplier<T> create) {
        return byId.computeIfAbsent(id, key -> {
            T value = create.get();
            ids.put(value, new ResourceLocation(key));
            return value;
        });
    }
}
