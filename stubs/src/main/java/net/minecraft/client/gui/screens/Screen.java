package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's Screen.
public abstract class Screen {
    public static boolean controlDown;
    protected Minecraft f_96541_ = Minecraft.m_91087_();

    protected Screen(Component title) {}

    /**
     * A settable flag; Minecraft reads the keyboard.
     */
    public static boolean m_96637_() { return controlDown; }
}
