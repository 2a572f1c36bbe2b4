// Minecraft stand-in.
package net.minecraft.client.particle;

import java.util.*;

public record SpriteSet(List<String> textures) {
    /**
     * Returns a texture name, not a sprite.
     */
    public String get(Random random) { return textures.get(random.nextInt(textures.size())); }
}
