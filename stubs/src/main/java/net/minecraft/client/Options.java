package net.minecraft.client;

// Stand-in for Minecraft's Options.
public class Options {
    /**
     * Fixed to Q; Minecraft's drop key can be rebound.
     */
    public final KeyMapping f_92094_ = new KeyMapping(81);
}
