// Stand-in for Minecraft's TooltipFlag: whether advanced tooltips are shown.
package net.minecraft.world.item;

public record TooltipFlag(boolean advanced) {
    public static final TooltipFlag NORMAL = new TooltipFlag(false);
}
