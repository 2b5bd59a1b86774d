// Stand-in for Minecraft's Options: the key mappings the mod watches.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyUse = new KeyMapping();
    public final KeyMapping keyAttack = new KeyMapping();
}
