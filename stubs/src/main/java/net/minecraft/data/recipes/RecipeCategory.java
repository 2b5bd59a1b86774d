// Stand-in for Minecraft's RecipeCategory: the recipe book tab.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    MISC, TOOLS, COMBAT
}
