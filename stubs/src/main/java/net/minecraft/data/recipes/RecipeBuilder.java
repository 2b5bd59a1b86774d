// Stand-in for Minecraft's RecipeBuilder: the group, unlock criteria and result that every crafting recipe has.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Recipe;

public abstract class RecipeBuilder {
    private final RecipeCategory category;
    private final ItemStackTemplate result;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    private String group;

    protected RecipeBuilder(RecipeCategory category, ItemStackTemplate result) {
        this.category = category;
        this.result = result;
    }

    public RecipeBuilder group(String group) {
        this.group = group;
        return this;
    }

    public RecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    protected abstract void addRecipe(JsonObject json);

    public void save(RecipeOutput output) {
        save(output, BuiltInRegistries.ITEM.getKey(result.item()).toString());
    }

    public void save(RecipeOutput output, String name) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + name);
        JsonObject json = new JsonObject();
        // Writes the enum name, such as tools or combat, where Minecraft maps both to the
        // equipment book category.
        json.addProperty("category", category.name().toLowerCase());
        if (group != null) json.addProperty("group", group);
        addRecipe(json);
        JsonObject result = new JsonObject();
        result.addProperty("id", BuiltInRegistries.ITEM.getKey(this.result.item()).toString());
        // Count is always 1 here, unlike Minecraft, whose builders accept a result count.
        result.addProperty("count", 1);
        if (this.result.components() != null) result.add("components", this.result.components().toJson());
        json.add("result", result);
        output.accept(Identifier.parse(name), new Recipe<>(json));
    }
}
