// Stand-in for Minecraft's ShapedRecipeBuilder: a crafting grid pattern with its key.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, ItemLike> key = new LinkedHashMap<>();

    public ShapedRecipeBuilder(RecipeCategory category, ItemStackTemplate result) {
        super(category, result);
    }

    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }

    /**
     * A repeated symbol overwrites here; Minecraft throws.
     */
    public ShapedRecipeBuilder define(char symbol, ItemLike item) {
        key.put(symbol, item);
        return this;
    }

    /**
     * Unchecked here; Minecraft rejects unequal row widths and undefined or unused symbols.
     */
    @Override
    protected void addRecipe(JsonObject json) {
        json.addProperty("type", "minecraft:crafting_shaped");
        JsonObject key = new JsonObject();
        this.key.forEach((symbol, item) -> key.addProperty(symbol.toString(), BuiltInRegistries.ITEM.getKey(item.asItem()).toString()));
        json.add("key", key);
        JsonArray pattern = new JsonArray();
        rows.forEach(pattern::add);
        json.add("pattern", pattern);
    }
}
