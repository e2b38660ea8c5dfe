/*
 * Runs at the start of key handling in container screens and acts only on the throw key binding. A
 * second press while a confirmation is pending runs the stored action, whatever slot is hovered.
 * Otherwise, if the hovered slot holds an item that RarityChecker flags, it stores a deferred
 * THROW click for that slot in DropConfirmState and consumes the key. The first press therefore
 * never drops a rare item. The pending state is shared with the held-item drop path.
 */
package com.example.dropconfirm.mixin;

import com.example.dropconfirm.DropConfirmState;
import com.example.dropconfirm.util.RarityChecker;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts the Throw keypress inside GUIs (inventory, chests, etc.) when the
 * player hovers over a rare item.
 */
@Mixin(AbstractContainerScreen.class)
public abstract class MixinAbstractContainerScreen extends Screen {

    @Shadow @Nullable protected Slot f_97734_;

    protected MixinAbstractContainerScreen(Component title) { super(title); }

    @Shadow public abstract AbstractContainerMenu m_6262_();

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void dropConfirm$keyPressed(int keyCode, int scanCode, int modifiers,
                                        CallbackInfoReturnable<Boolean> cir) {
        // The key-binding check and the deferred click both read through this client reference and
        // its player, so both must be present.
        if (f_96541_ == null || f_96541_.f_91074_ == null) return;
        if (!f_96541_.f_91066_.f_92094_.m_90832_(keyCode, scanCode)) return;

        // Second press while pending — execute even over a different (empty) slot
        if (DropConfirmState.isPending()) {
            DropConfirmState.execute();
            cir.setReturnValue(true);
            return;
        }

        if (f_97734_ == null || !f_97734_.m_6657_()) return;
        ItemStack stack = f_97734_.m_7993_();
        if (!RarityChecker.isRare(stack)) return;

        // The slot index, the Ctrl state and the container id are captured at the first press, so
        // the confirmed throw hits the original slot even if the cursor has moved; dropAll selects
        // button 1 instead of 0.
        int slotIndex    = f_97734_.f_40219_;
        boolean dropAll  = Screen.m_96637_();
        int containerId  = m_6262_().f_38840_;
        DropConfirmState.setPending(stack, () -> {
            // The player and the click handler are re-read when the action runs, and the click is
            // skipped if either is gone by then.
            LocalPlayer player = f_96541_.f_91074_;
            if (player != null && f_96541_.f_91072_ != null)
                f_96541_.f_91072_.m_171799_(containerId, slotIndex, dropAll ? 1 : 0,
                        ClickType.THROW, player);
        });
        // Returning true marks the key as handled, which stops the vanilla throw for this first
        // press.
        cir.setReturnValue(true);
    }
}
