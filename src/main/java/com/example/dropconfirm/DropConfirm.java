package com.example.dropconfirm;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

/** The mod class that Forge constructs; it registers the client config. */
@Mod("dropconfirm")
public final class DropConfirm {
    public DropConfirm() {
        // As a client config, Forge reads it from config/dropconfirm-client.toml.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DropConfirmConfig.SPEC);
    }
}
