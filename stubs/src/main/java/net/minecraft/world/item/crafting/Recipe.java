// Stand-in for Minecraft's Recipe: a recipe as the data pack holds it.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

public record Recipe<T>(JsonObject json) {
}
