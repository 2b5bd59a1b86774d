// Stand-in for Minecraft's TextColor: a text colour as RGB.
package net.minecraft.network.chat;

public record TextColor(int rgb) {
    public static final TextColor YELLOW = new TextColor(0xFFFF55);
    public static final TextColor GRAY = new TextColor(0xAAAAAA);
}
