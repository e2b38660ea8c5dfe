/*
 * Each frame after the GUI is drawn, the Forge event handler calls render, which first clears an
 * expired confirmation and then, only while one is still pending, draws a 250×42 panel centred
 * horizontally with its top 62 pixels above the bottom edge of the screen. It reads the stored
 * item copy, the remaining fraction and the seconds left from DropConfirmState, then paints
 * background, accent, border, icon, two text lines, timer and bar in that order, so each later
 * layer covers the earlier ones. Nothing is kept between frames; every value is recomputed from
 * the shared state on each call.
 */
package com.example.dropconfirm.client;

import com.example.dropconfirm.DropConfirmState;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders a Dynamic Island-style notification centered at the bottom of the screen.
 *
 * Layout: dark rect → red top accent line → item icon → name + instruction
 *         → countdown timer → progress bar
 */
@Mod.EventBusSubscriber(modid = "dropconfirm", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class DropConfirmHud {

    // ── Panel dimensions ───────────────────────────────────────────────────
    private static final int W          = 250;
    /**
     * The bar takes the bottom BAR_H rows of this height, so H must stay larger than BAR_H plus
     * the two 10-pixel text lines and the top padding.
     */
    private static final int H          = 42;
    private static final int BAR_H      = 5;
    private static final int ICON_SZ    = 16;
    private static final int PAD        = 6;
    /**
     * The panel runs from screenH - 62 to screenH - 20, leaving 20 pixels below it.
     */
    private static final int HOTBAR_OFFSET = 62;

    private DropConfirmHud() {}

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        render(event.getPoseStack());
    }

    public static void render(PoseStack poseStack) {
        // Clear stale state every frame — ensures timeouts fire from any code path
        DropConfirmState.clearIfExpired();
        if (!DropConfirmState.isPending()) return;

        Minecraft mc = Minecraft.m_91087_();
        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();

        // Integer division centres the panel and drops any odd pixel; for example, with screenW
        // 427, x = (427 - 250) / 2 = 88.
        int x = (screenW - W) / 2;
        int y = screenH - HOTBAR_OFFSET;

        ItemStack item   = DropConfirmState.getPendingItem();
        float     prog   = DropConfirmState.getProgress();
        float     secsLeft = DropConfirmState.getSecondsLeft();

        // ── 1. Background ─────────────────────────────────────────────────
        GuiComponent.m_93172_(poseStack, x, y, x + W, y + H, 0xD4101010);

        // ── 2. Red top accent ─────────────────────────────────────────────
        GuiComponent.m_93172_(poseStack, x,     y,      x + W,     y + 2, 0xFFBB2222);

        // ── 3. Subtle border ──────────────────────────────────────────────
        int bc = 0xFF3A3A3A;
        // The top border row is drawn over the first row of the red accent, so only the accent's
        // second row stays red.
        GuiComponent.m_93172_(poseStack, x,     y,          x + W, y + 1,     bc); // top
        GuiComponent.m_93172_(poseStack, x,     y + H - 1,  x + W, y + H,     bc); // bottom
        GuiComponent.m_93172_(poseStack, x,     y,          x + 1,  y + H,     bc); // left
        GuiComponent.m_93172_(poseStack, x+W-1, y,          x + W, y + H,     bc); // right

        // ── 4. Item icon ──────────────────────────────────────────────────
        int iconY = y + PAD + 1;
        mc.m_91291_().m_115203_(item, x + PAD, iconY);
        mc.m_91291_().m_115169_(mc.f_91062_, item, x + PAD, iconY);

        // ── 5. Text ───────────────────────────────────────────────────────
        int textX = x + PAD + ICON_SZ + PAD;
        int line1Y = y + PAD + 1;

        mc.f_91062_.m_92889_(poseStack, item.m_41611_(), textX, line1Y, 0xFFFFFF);

        Component instruction = Component.m_237115_("hud.dropconfirm.instruction");
        mc.f_91062_.m_92889_(poseStack, instruction, textX, line1Y + 10, 0x999999);

        // ── 6. Timer ──────────────────────────────────────────────────────
        String timerStr  = String.format("%.1fs", secsLeft);
        // Boundaries are exclusive: at exactly 1.5 s the timer is already orange, and at exactly
        // 0.8 s it is already red.
        int timeColor    = secsLeft > 1.5f ? 0xFFFFDD44
                         : secsLeft > 0.8f ? 0xFFFF9922
                         :                   0xFFFF4444;
        // Subtracting the text width right-aligns the timer so that its right edge sits PAD pixels
        // inside the panel, on the same line as the item name.
        int timerX = x + W - mc.f_91062_.m_92895_(timerStr) - PAD;
        mc.f_91062_.m_92883_(poseStack, timerStr, timerX, line1Y, timeColor);

        // ── 7. Progress bar ───────────────────────────────────────────────
        int barY      = y + H - BAR_H;
        // The cast truncates toward zero; for example, prog 0.4 gives 250 * 0.4 = 100 pixels of
        // fill, and prog 0 gives an empty bar.
        int fillW     = Math.max(0, (int)(W * prog));

        // Track
        GuiComponent.m_93172_(poseStack, x, barY, x + W, y + H, 0xFF242424);

        // Fill: green → amber → red as time runs out
        int fillColor = prog > 0.55f ? 0xFF44AA44    // green
                      : prog > 0.28f ? 0xFFBB8822     // amber
                      :                0xFFBB2222;    // red

        // When the fill width is zero, both the fill and its highlight are skipped, so only the
        // dark track is shown.
        if (fillW > 0) {
            GuiComponent.m_93172_(poseStack, x, barY, x + fillW, y + H, fillColor);
            // Top highlight on bar
            GuiComponent.m_93172_(poseStack, x, barY, x + fillW, barY + 1, 0x55FFFFFF);
        }
    }
}
