// Stand-in for Minecraft's ItemModelGenerators: builds item models from templates.
package net.minecraft.client.data.models;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemModelGenerators {
    private final BiConsumer<Identifier, JsonObject> output;

    public ItemModelGenerators(BiConsumer<Identifier, JsonObject> output) {
        this.output = output;
    }

    /** A model with the item's own texture on the template, as item/&lt;name&gt;. */
    public void generateFlatItem(Item item, ModelTemplate template) {
        // Only the model file is written, whereas Minecraft also writes a plain item definition
        // that points at it.
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        Identifier model = Identifier.fromNamespaceAndPath(id.namespace(), "item/" + id.path());
        JsonObject json = new JsonObject();
        json.addProperty("parent", template.parent().toString());
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", model.toString());
        json.add("textures", textures);
        output.accept(model, json);
    }
}
