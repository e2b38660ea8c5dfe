/*
 * Feeds typed commands to the game through Main.run, captures their printed output and checks
 * which drops happen at once and which wait for a second press. The first play call writes a
 * config listing minecraft:stick and then loads the game, so the stick asks for confirmation in
 * every test. Each test starts with the screen closed and no pending confirmation.
 */
package com.example.dropconfirm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.Slot;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest {
    private static boolean loaded;

    /** Runs the lines in the stand-in game and returns what it printed. */
    static String play(String... lines) throws Exception {
        if (!loaded) {
            // Must come before Main.load, which reads this file while loading the client config.
            Files.writeString(Files.createDirectories(Path.of("config")).resolve("dropconfirm-client.toml"), "extraItems = [\"minecraft:stick\"]");
            Main.load();
            loaded = true;
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            for (String line : lines) Main.run(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @BeforeEach
    void reset() throws Exception {
        play("close");
        DropConfirmState.clear();
    }

    @Test
    void rareHeldItemNeedsTwoPressesCommonDropsAtOnce() throws Exception {
        // The second press is a plain q, yet it drops 2 swords, so the whole-stack choice of the
        // first ctrl+q is expected to be kept.
        assertFalse(play("set 0 minecraft:stick", "q", "set 0 minecraft:diamond_sword enchanted 2", "ctrl+q").contains("dropped"));
        assertEquals("dropped 2 minecraft:diamond_sword\n", play("q"));
        assertEquals("dropped 1 minecraft:dirt\n", play("set 0 minecraft:dirt", "q"));
    }

    @Test
    void hoveredRareSlotIsThrownOnSecondPress() throws Exception {
        // Hovering empty slot 5 before confirming is expected not to cancel, and q then throws the
        // 4 stars from slot 3.
        assertFalse(play("set 3 minecraft:nether_star 4", "open", "hover 3", "ctrl+q", "hover 5").contains("dropped"));
        assertEquals("dropped 4 minecraft:nether_star\n", play("q"));
        assertEquals("dropped 5 minecraft:dirt\n", play("set 1 minecraft:dirt 5", "hover 1", "ctrl+q"));
    }

    @Test
    void panelShowsWhilePendingAndGoesAfterTimeout() throws Exception {
        String panel = play("set 0 minecraft:apple named=Lucky rare", "q");
        assertTrue(panel.contains("text \"Lucky\"") && panel.contains("text \"Press drop again to confirm\""), panel);
        // After the timeout nothing prints, and the next q starts over instead of dropping.
        assertEquals("", play("wait " + (DropConfirmState.TIMEOUT_MS + 100)));
        assertTrue(play("q").contains("text \"Lucky\""));
    }

    @Test
    void configuredIdAsksForConfirmation() throws Exception {
        assertFalse(play("set 0 minecraft:stick", "q").contains("dropped"));
    }

    @Test
    void otherKeysAndEmptySlotsGoToTheGame() {
        // Each call returns false because 69 isn't the drop key (81), slot 2 is empty, and in the
        // last call no slot is hovered.
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        List<Slot> slots = player.menu.slots;
        slots.get(1).stack = Main.stack("minecraft:nether_star");
        AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(player.menu);
        screen.hover(slots.get(1));
        assertFalse(screen.m_7933_(69, 0, 0));
        screen.hover(slots.get(2));
        assertFalse(screen.m_7933_(81, 0, 0));
        screen.hover(null);
        assertFalse(screen.m_7933_(81, 0, 0));
    }
}
