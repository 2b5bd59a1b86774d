// Stand-in for Minecraft's ServerAdvancementManager: the advancements of every data pack on the classpath, decoded with their triggers' codecs.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class ServerAdvancementManager {
    private final Map<Identifier, Advancement> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        InventoryChangeTrigger.INSTANCE.codec(); // the vanilla trigger, bootstrapped with the server
        // Only namespaces with a registered item are read, where Minecraft loads the advancements
        // of every namespace in its data packs.
        BuiltInRegistries.ITEM.holders().stream().map(h -> h.key().identifier().namespace()).distinct().forEach(this::load);
    }

    public Map<Identifier, Advancement> getAllAdvancements() {
        return advancements;
    }

    private void load(String namespace) {
        readAll("data/" + namespace + "/advancement").forEach((path, json) ->
            advancements.put(Identifier.fromNamespaceAndPath(namespace, path), Advancement.fromJson(json)));
    }

    /** Every JSON file under the folder in the data packs on the classpath, by its path there without ".json". */
    public static Map<String, JsonObject> readAll(String folder) {
        Map<String, JsonObject> read = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources(folder))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) {
                    try {
                        FileSystems.getFileSystem(uri);
                    } catch (FileSystemNotFoundException e) {
                        FileSystems.newFileSystem(uri, Map.of());
                    }
                }
                Path root = Path.of(uri);
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                        String path = root.relativize(file).toString().replace('\\', '/');
                        // A malformed file throws here, unlike Minecraft, which logs it and skips
                        // that advancement.
                        read.put(path.substring(0, path.length() - 5), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                    }
                }
            }
            return read;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
