package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Minecraft's AbstractContainerMenu.
public class AbstractContainerMenu {
    public final int f_38840_;
    public final List<Slot> slots = new ArrayList<>();

    public AbstractContainerMenu(int containerId) { f_38840_ = containerId; }
}
