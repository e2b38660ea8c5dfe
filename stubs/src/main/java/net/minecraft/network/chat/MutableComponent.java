package net.minecraft.network.chat;

// Stand-in for Minecraft's MutableComponent.
public class MutableComponent implements Component {
    private final String text;

    public MutableComponent(String text) { this.text = text; }

    /**
     * Plain text here; Minecraft's toString is a debug form.
     */
    @Override
    public String toString() { return text; }
}
