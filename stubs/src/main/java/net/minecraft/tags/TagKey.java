// Stand-in for Minecraft's TagKey; its members are read from the data packs on the classpath, as the game loads them.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new TagKey<>(registry, location);
    }

    public String path() {
        return "data/" + location.namespace() + "/tags/" + registry.identifier().path() + "/" + location.path() + ".json";
    }

    public boolean contains(Identifier id) {
        try {
            // Every copy merges here; replace, which in Minecraft drops earlier entries, is
            // ignored.
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(path()))) {
                try (InputStream in = url.openStream()) {
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
                        // Object entries with id and required throw here; Minecraft's tag files
                        // allow them.
                        String entry = value.getAsString();
                        if (entry.startsWith("#") ? create(registry, Identifier.parse(entry.substring(1))).contains(id) : Identifier.parse(entry).equals(id)) return true;
                    }
                }
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
