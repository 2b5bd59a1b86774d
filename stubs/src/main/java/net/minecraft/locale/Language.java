// Stand-in for Minecraft's Language: the en_us.json texts of every namespace that has registered items.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;

public final class Language {
    private final Map<String, String> texts = new HashMap<>();

    /**
     * Builds and loads a new instance on every call, unlike Minecraft, which returns one shared
     * instance.
     */
    public static Language getInstance() {
        Language language = new Language();
        BuiltInRegistries.ITEM.holders().stream().map(h -> h.key().identifier().namespace()).distinct().forEach(language::load);
        return language;
    }

    private void load(String namespace) {
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                        .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
