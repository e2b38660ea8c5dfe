package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.core.Registry;
import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's ItemRenderer: prints each icon it draws.
public class ItemRenderer {
    public void m_115203_(ItemStack stack, int x, int y) {
        System.out.println("item " + Registry.f_122827_.m_7981_(stack.m_41720_()) + " " + x + " " + y);
    }

    /**
     * Only the count; Minecraft also draws durability and cooldown bars.
     */
    public void m_115169_(Font font, ItemStack stack, int x, int y) {
        if (stack.count != 1) font.m_92883_(new PoseStack(), String.valueOf(stack.count), x + 11, y + 9, 0xFFFFFF);
    }
}
