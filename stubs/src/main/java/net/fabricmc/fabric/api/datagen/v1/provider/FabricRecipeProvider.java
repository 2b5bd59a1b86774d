// Stand-in for Fabric API's FabricRecipeProvider: writes a mod's recipes to data/<mod id>/recipe/.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.Recipe;

public abstract class FabricRecipeProvider implements DataProvider {
    private final FabricPackOutput packOutput;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    public FabricRecipeProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.packOutput = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, BootstrapContext<Recipe<?>> recipes,
                                                           BootstrapContext<Advancement> advancements);

    @Override
    public void run() throws IOException {
        Map<ResourceKey<Recipe<?>>, Recipe<?>> recipes = new LinkedHashMap<>();
        // Recipe advancements go to an empty consumer and are never written, whereas Fabric API
        // saves them along with the recipes.
        createRecipeProvider(registriesFuture.join(), (key, recipe) -> {
            if (recipes.put(key, recipe) != null) throw new IllegalStateException("Duplicate recipe " + key.identifier());
        }, (key, advancement) -> { }).buildRecipes();
        for (var entry : recipes.entrySet()) {
            packOutput.save("data/" + packOutput.getModId() + "/recipe/" + entry.getKey().identifier().path() + ".json", entry.getValue().json());
        }
    }
}
