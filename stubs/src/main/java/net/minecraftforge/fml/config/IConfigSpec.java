package net.minecraftforge.fml.config;

// Stand-in for Forge's IConfigSpec.
public interface IConfigSpec<T extends IConfigSpec<T>> {
}
