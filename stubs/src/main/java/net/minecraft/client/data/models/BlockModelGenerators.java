// Stand-in for Minecraft's BlockModelGenerators: the mod has no blocks, so it generates nothing.
package net.minecraft.client.data.models;

public class BlockModelGenerators {
}
