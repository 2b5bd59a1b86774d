// Stand-in for Fabric API's FabricModelProvider: writes item models to assets/<namespace>/models/item/.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import com.google.gson.JsonObject;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;

public abstract class FabricModelProvider implements DataProvider {
    private final FabricPackOutput output;

    public FabricModelProvider(FabricPackOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(BlockModelGenerators blockModelGenerators);

    public abstract void generateItemModels(ItemModelGenerators itemModelGenerators);

    @Override
    public void run() throws IOException {
        Map<Identifier, JsonObject> models = new LinkedHashMap<>();
        // The loop below saves only what the item generators put into models, whereas Fabric API
        // also writes block states and block models.
        generateBlockStateModels(new BlockModelGenerators());
        generateItemModels(new ItemModelGenerators(models::put));
        for (var model : models.entrySet()) {
            output.save("assets/" + model.getKey().namespace() + "/models/" + model.getKey().path() + ".json", model.getValue());
        }
    }

    @Override
    public String getName() {
        return "Models";
    }
}
