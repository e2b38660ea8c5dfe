package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Component.
public interface Component {
    Map<String, String> LANG = new HashMap<>();

    /**
     * Resolved at creation; Minecraft resolves translations when displayed.
     */
    static MutableComponent m_237115_(String key) { return new MutableComponent(LANG.getOrDefault(key, key)); }
}
