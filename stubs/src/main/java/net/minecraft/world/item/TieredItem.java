package net.minecraft.world.item;

// Stand-in for Minecraft's TieredItem.
public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier) { this.tier = tier; }

    public Tier m_43314_() { return tier; }
}
