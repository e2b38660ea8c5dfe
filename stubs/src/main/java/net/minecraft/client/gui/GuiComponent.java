package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

// Stand-in for Minecraft's GuiComponent: prints each rectangle it fills.
public abstract class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d %08X%n", x1, y1, x2, y2, color);
    }
}
