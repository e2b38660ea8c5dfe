package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;

// Stand-in for Minecraft's client instance.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    /**
     * Never null here, unlike Minecraft, where the player field is null until a world is joined.
     */
    public LocalPlayer f_91074_ = new LocalPlayer();
    public final Options f_91066_ = new Options();
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final Font f_91062_ = new Font();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public ItemRenderer m_91291_() { return itemRenderer; }
}
