// Stand-in for Fabric API's FabricAdvancementProvider: writes advancements to data/<namespace>/advancement/.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;

public abstract class FabricAdvancementProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;

    protected FabricAdvancementProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    public abstract void generateAdvancement(HolderLookup.Provider registries, Consumer<AdvancementHolder> consumer);

    /** An advancement that another pack defines, to be named as a parent. */
    public static AdvancementHolder createPlaceholder(Identifier id) {
        return new AdvancementHolder(id, new Advancement(Optional.empty(), Optional.empty(), Map.of()));
    }

    @Override
    public void run() throws IOException {
        List<AdvancementHolder> advancements = new ArrayList<>();
        generateAdvancement(registriesFuture.join(), advancements::add);
        // Advancements that share an id are all written here, and the last file wins, whereas
        // Fabric API throws on a duplicate id.
        for (AdvancementHolder holder : advancements) {
            output.save("data/" + holder.id().namespace() + "/advancement/" + holder.id().path() + ".json", holder.value().toJson());
        }
    }

    @Override
    public String getName() {
        return "Advancements";
    }
}
