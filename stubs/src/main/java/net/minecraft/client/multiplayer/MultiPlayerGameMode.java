package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

// Stand-in for Minecraft's MultiPlayerGameMode.
public class MultiPlayerGameMode {
    public void m_171799_(int containerId, int slotId, int button, ClickType clickType, Player player) {
        LocalPlayer local = (LocalPlayer) player;
        // Only THROW, applied locally with no server packet.
        if (clickType == ClickType.THROW && containerId == local.menu.f_38840_) local.toss(local.menu.slots.get(slotId), button == 1);
    }
}
