// Stand-in for Fabric API's FabricTagsProvider: writes tags to data/<namespace>/tags/<registry>/.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;
    private final Map<TagKey<T>, TagBuilder<T>> builders = new LinkedHashMap<>();

    protected FabricTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    protected TagBuilder<T> builder(TagKey<T> tag) {
        return builders.computeIfAbsent(tag, t -> new TagBuilder<>());
    }

    @Override
    public void run() throws IOException {
        addTags(registriesFuture.join());
        for (var entry : builders.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", entry.getValue().values);
            output.save(entry.getKey().path(), json);
        }
    }

    @Override
    public String getName() {
        return "Tags";
    }

    public static final class TagBuilder<T> {
        private final JsonArray values = new JsonArray();

        public TagBuilder<T> add(ResourceKey<T> key) {
            values.add(key.identifier().toString());
            return this;
        }

        public TagBuilder<T> addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }
    }

    public abstract static class ItemTagsProvider extends FabricTagsProvider<Item> {
        public ItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, registriesFuture);
        }
    }
}
