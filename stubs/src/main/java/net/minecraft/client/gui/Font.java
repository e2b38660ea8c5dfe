package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's Font: prints each text it draws.
public class Font {
    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        return m_92883_(poseStack, text.toString(), x, y, color);
    }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        System.out.printf("text \"%s\" %.0f %.0f %08X%n", text, x, y, color);
        return (int) x + m_92895_(text);
    }

    /**
     * Six units per character; Minecraft sums glyph widths.
     */
    public int m_92895_(String text) { return 6 * text.length(); }
}
