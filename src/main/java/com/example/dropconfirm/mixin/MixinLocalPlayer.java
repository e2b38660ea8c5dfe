package com.example.dropconfirm.mixin;

import com.example.dropconfirm.DropConfirmState;
import com.example.dropconfirm.util.RarityChecker;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Patches the drop path for the held item (keyboard Q / Ctrl+Q).
 */
@Mixin(LocalPlayer.class)
public class MixinLocalPlayer {

    @Inject(method = "drop(Z)Z", at = @At("HEAD"), cancellable = true)
    private void dropConfirm$drop(boolean dropStack, CallbackInfoReturnable<Boolean> cir) {
        // Re-entrancy guard — execute() calls drop() again after the user confirms
        if (DropConfirmState.isExecuting()) return;

        // Mixin lets the injected code use this cast to reach the target LocalPlayer.
        LocalPlayer self = (LocalPlayer)(Object) this;
        ItemStack held = self.m_21205_();

        // Second press while pending on the same held item: execute
        if (DropConfirmState.isPending() && ItemStack.m_150942_(held, DropConfirmState.getPendingItem())) {
            DropConfirmState.execute();
            cir.setReturnValue(true);
            return;
        }

        if (!RarityChecker.isRare(held)) return;

        // Replays drop on the same player; the executing flag keeps this call from being
        // intercepted a second time.
        DropConfirmState.setPending(held, () -> self.m_108700_(dropStack));
        // Returning false reports that nothing was dropped while confirmation is pending.
        cir.setReturnValue(false);
    }

}
