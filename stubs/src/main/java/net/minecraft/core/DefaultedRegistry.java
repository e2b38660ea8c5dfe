package net.minecraft.core;

// Stand-in for Minecraft's DefaultedRegistry.
public class DefaultedRegistry<T> extends Registry<T> {
}
