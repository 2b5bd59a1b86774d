// Stand-in for Minecraft's RecipeOutput: takes each finished recipe.
package net.minecraft.data.recipes;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeOutput {
    void accept(Identifier id, Recipe<?> recipe);
}
