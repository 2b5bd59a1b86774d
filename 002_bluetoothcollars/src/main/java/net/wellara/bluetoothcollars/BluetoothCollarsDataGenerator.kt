/*
 * Serves as the data-generation entry point. It creates one pack and adds five providers to it:
 * recipes, item models, English translations, item tags and advancements. Providers built with a
 * registry-dependent factory receive a future of the registry lookup and resolve it before
 * generating. The model provider needs only the pack output.
 */
package net.wellara.bluetoothcollars

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator
import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.wellara.bluetoothcollars.datagen.AdvancementDataGen
import net.wellara.bluetoothcollars.datagen.LanguageENUSDataGen
import net.wellara.bluetoothcollars.datagen.ModelDataGen
import net.wellara.bluetoothcollars.datagen.RecipeDataGen
import net.wellara.bluetoothcollars.datagen.TagDataGen
import net.minecraft.core.HolderLookup
import java.util.concurrent.CompletableFuture

object BluetoothCollarsDataGenerator : DataGeneratorEntrypoint {
    override fun onInitializeDataGenerator(fabricDataGenerator: FabricDataGenerator) {
        val pack: FabricDataGenerator.Pack =
            fabricDataGenerator.createPack()
        pack.addProvider(//Register recipes
            FabricDataGenerator.Pack.RegistryDependentFactory { output: FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider?> ->
                RecipeDataGen(output, registryLookup)
            })

        // Uses the plain factory because model generation reads no registries.
        pack.addProvider(//Register assets json models for the /models folder
            FabricDataGenerator.Pack.Factory { output: FabricPackOutput ->
                ModelDataGen(
                    output
                )
            })

        pack.addProvider(
            FabricDataGenerator.Pack.RegistryDependentFactory { output: FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider> ->
                LanguageENUSDataGen(
                    output, registryLookup
                )
            })
        // The advancements' item predicates match the collars and remotes tags by reference.
        // Holding a collar or remote only counts if that item belongs to the tag.
        pack.addProvider(
            FabricDataGenerator.Pack.RegistryDependentFactory { output: FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider?> ->
                TagDataGen(
                    output, registryLookup
                )
            })

        pack.addProvider(
            FabricDataGenerator.Pack.RegistryDependentFactory { output: FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider> ->
                AdvancementDataGen(
                    output, registryLookup
                )
            }
        )
    }
}
