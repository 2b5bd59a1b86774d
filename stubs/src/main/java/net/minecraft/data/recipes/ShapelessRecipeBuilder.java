// Stand-in for Minecraft's ShapelessRecipeBuilder: a list of ingredients in any order.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
    private final JsonArray ingredients = new JsonArray();

    public ShapelessRecipeBuilder(RecipeCategory category, ItemStackTemplate result) {
        super(category, result);
    }

    public ShapelessRecipeBuilder requires(ItemLike item) {
        return requires(item, 1);
    }

    public ShapelessRecipeBuilder requires(ItemLike item, int count) {
        // No limit is checked here; Minecraft's shapeless recipes refuse more than nine
        // ingredients.
        for (int i = 0; i < count; i++) ingredients.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return this;
    }

    @Override
    protected void addRecipe(JsonObject json) {
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.add("ingredients", ingredients);
    }
}
