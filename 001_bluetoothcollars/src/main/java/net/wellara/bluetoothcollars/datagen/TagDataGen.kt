/*
 * Generates item tags that group the mod's six collars and six remotes, adding each item by its
 * registry key. The necklace tag and two vanilla enchantable tags include the collar tag by
 * reference instead of listing items. Adding a collar key to COLLARS therefore carries it into all
 * three of those tags.
 */
package net.wellara.bluetoothcollars.datagen

import java.util.concurrent.CompletableFuture

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModItemTags
import net.minecraft.core.HolderLookup
import net.minecraft.tags.ItemTags

class TagDataGen(
    output: FabricPackOutput,
    lookup: CompletableFuture<HolderLookup.Provider>
) : FabricTagsProvider.ItemTagsProvider(output, lookup){
    override fun addTags(registries: HolderLookup.Provider) {
        builder(ModItemTags.COLLARS)
            .add(ModItems.PAW_COLLAR_KEY)
            .add(ModItems.CLUMSY_COLLAR_KEY)
            .add(ModItems.CRAWL_COLLAR_KEY)
            .add(ModItems.TIED_DOWN_COLLAR_KEY)
            .add(ModItems.TINY_COLLAR_KEY)
            .add(ModItems.BLINDING_COLLAR_KEY)

        builder(ModItemTags.REMOTES)
            .add(ModItems.PAW_REMOTE_KEY)
            .add(ModItems.CRAWL_REMOTE_KEY)
            .add(ModItems.CLUMSY_REMOTE_KEY)
            .add(ModItems.TIED_DOWN_REMOTE_KEY)
            .add(ModItems.TINY_REMOTE_KEY)
            .add(ModItems.BLINDING_REMOTE_KEY)
        builder(ModItemTags.NECKLACES)
            .addTag(ModItemTags.COLLARS)


        // Vanilla enchantment definitions read these two tags to decide which items can carry
        // Curse of Binding and Curse of Vanishing.
        builder(ItemTags.EQUIPPABLE_ENCHANTABLE)
            .addTag(ModItemTags.COLLARS)
        builder(ItemTags.VANISHING_ENCHANTABLE)
            .addTag(ModItemTags.COLLARS)

    }

}
