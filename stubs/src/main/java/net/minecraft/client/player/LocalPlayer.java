package net.minecraft.client.player;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's LocalPlayer: a 9-slot inventory whose slot 0 is the held item.
public class LocalPlayer extends Player {
    public final AbstractContainerMenu menu = new AbstractContainerMenu(0);

    public LocalPlayer() {
        for (int i = 0; i < 9; i++) menu.slots.add(new Slot(i));
    }

    public ItemStack m_21205_() { return menu.slots.get(0).m_7993_(); }

    /**
     * Prints the drop; Minecraft's drop also sends it to the server.
     */
    public boolean m_108700_(boolean wholeStack) { return toss(menu.slots.get(0), wholeStack); }

    public boolean toss(Slot slot, boolean wholeStack) {
        ItemStack stack = slot.m_7993_();
        if (stack.m_41619_()) return false;
        int count = wholeStack ? stack.count : 1;
        stack.count -= count;
        System.out.println("dropped " + count + " " + Registry.f_122827_.m_7981_(stack.m_41720_()));
        return true;
    }
}
