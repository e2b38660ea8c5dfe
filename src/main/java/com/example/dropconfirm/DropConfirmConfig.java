/*
 * Holds the client config, a single list of item id strings, and builds it into the spec that the
 * mod class registers. getExtraItemIds reads the list as last loaded.
 */
package com.example.dropconfirm;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/** Client config: item ids that always ask for confirmation before they are dropped. */
public final class DropConfirmConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> EXTRA_ITEMS = BUILDER
            .comment("Item ids that always ask for confirmation, written namespace:path, e.g. [\"minecraft:diamond\"]")
            .defineList("extraItems", List.of(), o -> o instanceof String);

    /**
     * Static fields initialize in textual order, so EXTRA_ITEMS is defined on BUILDER before build
     * runs and is part of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private DropConfirmConfig() {}

    public static List<? extends String> getExtraItemIds() { return EXTRA_ITEMS.get(); }
}
