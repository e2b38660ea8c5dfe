package net.minecraft.world.item;

import java.util.Objects;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

// Stand-in for Minecraft's ItemStack.
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    public int count;
    public boolean enchanted;
    public String name;
    public Rarity rarity = Rarity.COMMON;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.enchanted = enchanted;
        copy.name = name;
        copy.rarity = rarity;
        return copy;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item && a.enchanted == b.enchanted && Objects.equals(a.name, b.name); }

    public boolean m_41619_() { return item == null || count <= 0; }

    public Item m_41720_() { return item; }

    public boolean m_41793_() { return enchanted; }

    public boolean m_150930_(Item other) { return item == other; }

    public boolean m_41788_() { return name != null; }

    /**
     * Returned as set; Minecraft raises an enchanted stack's rarity, common or uncommon to rare
     * and rare to epic.
     */
    public Rarity m_41791_() { return rarity; }

    public Component m_41611_() { return new MutableComponent(name != null ? name : String.valueOf(Registry.f_122827_.m_7981_(item))); }
}
