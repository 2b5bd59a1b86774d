/*
 * Produces item model JSON for the collar, remote and lock items during data generation. Each item
 * gets a flat, two-dimensional model built from the standard generated-item template. Block state
 * generation is left empty.
 */
package net.wellara.bluetoothcollars.datagen

import net.wellara.bluetoothcollars.items.ModItems
import net.minecraft.client.data.models.BlockModelGenerators
import net.minecraft.client.data.models.ItemModelGenerators
import net.minecraft.client.data.models.model.ModelTemplates

class ModelDataGen(output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput) :
    net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider(output) {
    /**
     * Left empty, so this provider writes no block state or block model files.
     */
    override fun generateBlockStateModels(blockModelGenerators: BlockModelGenerators) {
        //Ignore
    }

    override fun generateItemModels(itemModelGenerators: ItemModelGenerators) {
        // FLAT_ITEM points the model's single layer at a texture named after the item,
        // item/<path>. Each item therefore needs an image at that path, or it renders with the
        // missing texture.
        itemModelGenerators.generateFlatItem(ModItems.TIED_DOWN_COLLAR, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.TIED_DOWN_REMOTE, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.CLUMSY_COLLAR, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.CLUMSY_REMOTE, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.CRAWL_COLLAR, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.CRAWL_REMOTE, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.PAW_COLLAR, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.PAW_REMOTE, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.TINY_COLLAR, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.TINY_REMOTE, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.BLINDING_COLLAR, ModelTemplates.FLAT_ITEM)
        itemModelGenerators.generateFlatItem(ModItems.BLINDING_REMOTE, ModelTemplates.FLAT_ITEM)

        itemModelGenerators.generateFlatItem(ModItems.LOCK, ModelTemplates.FLAT_ITEM)
    }
}
