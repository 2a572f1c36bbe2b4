// Minecraft stand-in.
package net.minecraft.resources;

/**
 * Its constructor checks nothing, unlike Minecraft's, which throws on invalid characters.
 */
public record ResourceLocation(String namespace, String path) {
    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }

    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new ResourceLocation(namespace, path) : null;
    }

    public String toString() { return namespace + ":" + path; }
}
