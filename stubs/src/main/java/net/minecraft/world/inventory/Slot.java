package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's Slot.
public class Slot {
    public int f_40219_;
    /**
     * Holds its own stack; Minecraft's slot reads a container.
     */
    public ItemStack stack = ItemStack.f_41583_;

    public Slot(int index) { f_40219_ = index; }

    public boolean m_6657_() { return !stack.m_41619_(); }

    public ItemStack m_7993_() { return stack; }
}
