/*
 * Checks the rarity rule on stacks built from command words, and the timing and run-once behaviour
 * of the pending confirmation state.
 */
package com.example.dropconfirm;

import static org.junit.jupiter.api.Assertions.*;

import com.example.dropconfirm.util.RarityChecker;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class RulesTest {
    private static boolean rare(String stack) { return RarityChecker.isRare(Main.stack(stack.split(" "))); }

    @Test
    void rarity() {
        for (String stack : new String[] {"minecraft:apple enchanted", "minecraft:enchanted_book", "minecraft:apple named=Bob",
                "othermod:blade netherite", "minecraft:netherite_scrap", "minecraft:apple rare", "minecraft:apple epic", "minecraft:nether_star"})
            assertTrue(rare(stack), stack);
        // A count of 0 makes the stack empty, so it is expected not to be rare despite the
        // enchantment; othermod:nether_star shows that the nether star match also needs the
        // minecraft namespace.
        for (String stack : new String[] {"minecraft:apple 0 enchanted", "othermod:netherite_ingot", "minecraft:apple uncommon",
                "othermod:nether_star", "minecraft:apple"})
            assertFalse(rare(stack), stack);
    }

    @Test
    void pendingCountsDownAndExpires() throws InterruptedException {
        DropConfirmState.setPending(Main.stack("minecraft:apple"), () -> {});
        // Just after setPending the progress is about 1 and about 3 seconds remain, and halfway
        // through TIMEOUT_MS the progress is about 0.5.
        assertEquals(1f, DropConfirmState.getProgress(), 0.02f);
        assertEquals(3f, DropConfirmState.getSecondsLeft(), 0.05f);
        Thread.sleep(DropConfirmState.TIMEOUT_MS / 2);
        assertEquals(0.5f, DropConfirmState.getProgress(), 0.05f);
        // At 50 ms past the timeout, isPending is already false before clearIfExpired runs, and
        // clearing then leaves an empty pending item.
        Thread.sleep(DropConfirmState.TIMEOUT_MS / 2 + 50);
        assertFalse(DropConfirmState.isPending());
        DropConfirmState.clearIfExpired();
        assertTrue(DropConfirmState.getPendingItem().m_41619_());
    }

    @Test
    void executeRunsTheActionOnce() {
        int[] runs = {0};
        DropConfirmState.setPending(Main.stack("minecraft:apple"), () -> runs[0]++);
        DropConfirmState.execute();
        DropConfirmState.execute();
        assertEquals(1, runs[0]);
        assertFalse(DropConfirmState.isPending());
    }
}
