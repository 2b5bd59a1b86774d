// Stand-in for Minecraft's ItemStackTemplate: an item with components, as a recipe's result.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentPatch;

public record ItemStackTemplate(Item item, DataComponentPatch components) {
}
