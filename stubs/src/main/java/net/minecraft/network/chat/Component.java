// Stand-in for Minecraft's Component: a translatable text with its arguments, colour and styles.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private final Object[] args;
    private final Set<ChatFormatting> styles = EnumSet.noneOf(ChatFormatting.class);
    private TextColor color;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withColor(TextColor color) {
        this.color = color;
        return this;
    }

    public Component withStyle(ChatFormatting style) {
        styles.add(style);
        return this;
    }

    public String getKey() {
        return key;
    }

    /** The text in English, from the language files of the loaded namespaces. */
    public String getString() {
        String text = Language.getInstance().getOrDefault(key);
        // String.format takes any specifier; Minecraft's translations take only %s and %n$s.
        return args.length == 0 ? text : String.format(text, args);
    }

    @Override
    public String toString() {
        return getString();
    }
}
