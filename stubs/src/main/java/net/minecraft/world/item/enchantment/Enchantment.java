// Stand-in for Minecraft's Enchantment: a registered enchantment.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
