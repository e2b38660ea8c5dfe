package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;

// Stand-in for Minecraft's AbstractContainerScreen.
public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected Slot f_97734_;
    private final T menu;

    public AbstractContainerScreen(T menu) {
        super(null);
        this.menu = menu;
    }

    public T m_6262_() { return menu; }

    public void hover(Slot slot) { f_97734_ = slot; }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only the drop key is handled; Minecraft also handles Escape, inventory, hotbar and pick
        // keys.
        if (!f_96541_.f_91066_.f_92094_.m_90832_(keyCode, scanCode) || f_97734_ == null || !f_97734_.m_6657_()) return false;
        f_96541_.f_91072_.m_171799_(menu.f_38840_, f_97734_.f_40219_, m_96637_() ? 1 : 0, ClickType.THROW, f_96541_.f_91074_);
        return true;
    }
}
