// Stand-in for Fabric API's FabricPackOutput: the folder a mod's generated data goes to.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record FabricPackOutput(Path outputFolder, String modId) {
    public String getModId() {
        return modId;
    }

    /** Writes the JSON at the path below the output folder, in Minecraft's pack layout. */
    public void save(String path, JsonElement json) throws IOException {
        Path file = outputFolder.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
    }
}
