package net.minecraft.world.item;

// Stand-in for Minecraft's Items.
public class Items {
    public static final Item f_42690_ = new Item();
}
