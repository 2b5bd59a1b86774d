// Stand-in for Fabric API's FabricLanguageProvider: writes assets/<mod id>/lang/<code>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.world.item.Item;

public abstract class FabricLanguageProvider implements DataProvider {
    private final FabricPackOutput output;
    private final String languageCode;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    protected FabricLanguageProvider(FabricPackOutput output, String languageCode, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.languageCode = languageCode;
        this.registriesFuture = registriesFuture;
    }

    public abstract void generateTranslations(HolderLookup.Provider registries, TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        JsonObject json = new JsonObject();
        generateTranslations(registriesFuture.join(), (key, value) -> {
            if (json.has(key)) throw new IllegalStateException("Existing value for key " + key);
            json.addProperty(key, value);
        });
        output.save("assets/" + output.getModId() + "/lang/" + languageCode + ".json", json);
    }

    @Override
    public String getName() {
        return "Language (" + languageCode + ")";
    }

    public interface TranslationBuilder {
        void add(String key, String value);

        default void add(Item item, String value) {
            add(item.getDescriptionId(), value);
        }
    }
}
