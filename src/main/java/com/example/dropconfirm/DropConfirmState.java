package com.example.dropconfirm;

import net.minecraft.world.item.ItemStack;

/**
 * State machine singleton.
 *
 * Usage pattern for both drop paths:
 *
 *   if (DropConfirmState.isPending()) {
 *       DropConfirmState.execute();   // runs stored action, clears state
 *       cir.setReturnValue(true) / cancel
 *       return;
 *   }
 *   if (!RarityChecker.isRare(itemStack)) return;   // normal drop
 *   DropConfirmState.setPending(itemStack, () -> { ...normal drop logic... });
 *   cir.setReturnValue(false) / cancel
 */
public final class DropConfirmState {
    /**
     * Pending confirmations expire 3000 ms after setPending; isPending, getProgress and the HUD
     * countdown all measure against this.
     */
    public static final long TIMEOUT_MS = 3000L;

    private static ItemStack  pendingItem   = ItemStack.f_41583_;
    private static Runnable   pendingAction = null;
    private static long       pendingStartMs = 0;
    private static boolean    executing     = false;

    private DropConfirmState() {}

    // ── Setters ────────────────────────────────────────────────────────────

    public static void setPending(ItemStack item, Runnable action) {
        // Keeps its own copy so the HUD still shows the original item if the slot or hand changes
        // before confirmation.
        pendingItem    = item.m_41777_();
        pendingAction  = action;
        pendingStartMs = System.currentTimeMillis();
    }

    /** Runs the stored action and clears state. No-op if nothing is pending. */
    public static void execute() {
        // Read before clear() so the action runs with state already empty; a nested drop inside
        // the action then cannot see a stale pending entry and trigger it again.
        Runnable action = pendingAction;
        clear();
        if (action != null) {
            // Set only while the action runs; the held-item drop hook checks it so the replayed
            // drop is not intercepted a second time.
            executing = true;
            try   { action.run(); }
            finally { executing = false; }
        }
    }

    public static void clear() {
        pendingItem    = ItemStack.f_41583_;
        pendingAction  = null;
        pendingStartMs = 0;
    }

    /** Call every render frame so the timeout actually fires even while the player is standing still. */
    public static void clearIfExpired() {
        // Does nothing when idle, so a zero start time never counts as an expired entry.
        if (pendingAction != null && isExpired()) clear();
    }

    // ── Getters ────────────────────────────────────────────────────────────

    public static boolean isPending() { return pendingAction != null && !isExpired(); }
    public static boolean isExecuting() { return executing; }
    public static boolean isExpired() {
        // With nothing pending, pendingStartMs is 0, so this is true almost at once; callers pair
        // it with a pendingAction check.
        return System.currentTimeMillis() - pendingStartMs > TIMEOUT_MS;
    }

    public static float getProgress() {
        if (pendingAction == null) return 0f;
        long elapsed = System.currentTimeMillis() - pendingStartMs;
        // Counts down from 1 to 0 and is clamped so it never goes negative; for example 1500 ms
        // elapsed gives 1 - 1500/3000 = 0.5.
        return Math.max(0f, 1f - (float) elapsed / TIMEOUT_MS);
    }

    public static float getSecondsLeft() {
        // Converts progress back to seconds, for example 0.5 * 3000 / 1000 = 1.5 s.
        return getProgress() * TIMEOUT_MS / 1000f;
    }

    public static ItemStack getPendingItem() { return pendingItem; }
}
