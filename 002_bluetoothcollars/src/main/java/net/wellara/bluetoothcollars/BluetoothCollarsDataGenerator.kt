package net.wellara.bluetoothcollars

import net.wellara.bluetoothcollars.datagen.AdvancementDataGen
import net.wellara.bluetoothcollars.datagen.LanguageENUSDataGen
import net.wellara.bluetoothcollars.datagen.ModelDataGen
import net.wellara.bluetoothcollars.datagen.RecipeDataGen
import net.wellara.bluetoothcollars.datagen.TagDataGen
import net.minecraft.core.HolderLookup
import java.util.concurrent.CompletableFuture

object BluetoothCollarsDataGenerator : net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint {
    override fun onInitializeDataGenerator(fabricDataGenerator: net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator) {
        val pack: net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.Pack =
            fabricDataGenerator.createPack()
        pack.addProvider(//Register recipes
            net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.Pack.RegistryDependentFactory { output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider?> ->
                RecipeDataGen(output, registryLookup)
            })

        pack.addProvider(//Register assets json models for the /models folder
            net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.Pack.Factory { output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput ->
                ModelDataGen(
                    output
                )
            })

        pack.addProvider(
            net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.Pack.RegistryDependentFactory { output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider> ->
                LanguageENUSDataGen(
                    output, registryLookup
                )
            })
        pack.addProvider(
            net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.Pack.RegistryDependentFactory { output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider?> ->
                TagDataGen(
                    output, registryLookup
                )
            })

        pack.addProvider(
            net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.Pack.RegistryDependentFactory { output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider> ->
                AdvancementDataGen(
                    output, registryLookup
                )
            }
        )
    }
}
