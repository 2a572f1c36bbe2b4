// Minecraft stand-in: text from the lang files, without styles.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public class TranslatableComponent implements Component {
    public static final Map<String, String> LANG = new HashMap<>();

    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }

    public TranslatableComponent m_130940_(ChatFormatting format) { return this; }
    public TranslatableComponent m_6270_(Style style) { return this; }

    public String getString() {
        return String.format(LANG.getOrDefault(key, key), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray());
    }
}
