package net.minecraft.resources;

// Stand-in for Minecraft's ResourceLocation.
public class ResourceLocation {
    private final String namespace;
    private final String path;

    /**
     * No character check; Minecraft throws on invalid ids.
     */
    public ResourceLocation(String id) {
        int colon = id.indexOf(':');
        namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        path = id.substring(colon + 1);
    }

    public String m_135827_() { return namespace; }

    public String m_135815_() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
