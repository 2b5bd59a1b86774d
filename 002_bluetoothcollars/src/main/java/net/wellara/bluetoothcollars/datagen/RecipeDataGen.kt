/*
 * Generates the crafting recipes for the remotes, collars and lock during data generation. Fabric
 * calls createRecipeProvider with registry lookups, and the returned provider's buildRecipes
 * writes every recipe to the output. The two private helpers each take one item and its wool
 * colour, so each remote and its matching collar share a colour. Each collar gets two recipes: a
 * shaped base recipe and a shapeless bell variant, both grouped under the collar's registry path
 * so they sit together in the recipe book.
 */
package net.wellara.bluetoothcollars.datagen

import java.util.concurrent.CompletableFuture

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.collars.AbstractCollar
import net.wellara.bluetoothcollars.items.itemdata.BellDataComponent
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.advancements.Advancement
import net.minecraft.core.HolderLookup
import net.minecraft.core.component.DataComponentPatch
import net.minecraft.core.registries.Registries
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider
import net.minecraft.data.worldgen.BootstrapContext
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStackTemplate
import net.minecraft.world.item.Items
import net.minecraft.world.item.crafting.Recipe
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.item.enchantment.ItemEnchantments

class RecipeDataGen(
    output: FabricPackOutput,
    registriesFuture: CompletableFuture<HolderLookup.Provider?>
) :
    FabricRecipeProvider(output, registriesFuture) {
    /**
     * Builds the provider from the lookups Fabric supplies, and the anonymous subclass captures
     * registries so buildRecipes can resolve registry entries such as enchantments.
     */
    override fun createRecipeProvider(
        registries: HolderLookup.Provider,
        recipes: BootstrapContext<Recipe<*>?>,
        advancements: BootstrapContext<Advancement?>
    ): RecipeProvider {
        return object : RecipeProvider(recipes, advancements) {
            override fun buildRecipes() {
                val itemLookup = registries.lookupOrThrow(Registries.ITEM)
                val enchantmentLookup = registries.lookupOrThrow(Registries.ENCHANTMENT)

                // Each remote is paired with one wool colour, and the same colour is passed for
                // the matching collar below, so a colour change for one item should be mirrored
                // for the other.
                makeRemoteRecipe(ModItems.TIED_DOWN_REMOTE, Items.WOOL.pink(), output)
                makeRemoteRecipe(ModItems.CLUMSY_REMOTE, Items.WOOL.lightBlue(), output)
                makeRemoteRecipe(ModItems.CRAWL_REMOTE, Items.WOOL.yellow(), output)
                makeRemoteRecipe(ModItems.PAW_REMOTE, Items.WOOL.lime(), output)
                makeRemoteRecipe(ModItems.TINY_REMOTE, Items.WOOL.purple(), output)
                makeRemoteRecipe(ModItems.BLINDING_REMOTE, Items.WOOL.black(), output)
                makeRemoteRecipe(ModItems.FROZEN_REMOTE, Items.WOOL.white(), output)

                makeCollarRecipes(ModItems.TIED_DOWN_COLLAR, Items.WOOL.pink(), output, enchantmentLookup)
                makeCollarRecipes(ModItems.CLUMSY_COLLAR, Items.WOOL.lightBlue(), output, enchantmentLookup)
                makeCollarRecipes(ModItems.CRAWL_COLLAR, Items.WOOL.yellow(), output, enchantmentLookup)
                makeCollarRecipes(ModItems.PAW_COLLAR, Items.WOOL.lime(), output, enchantmentLookup)
                makeCollarRecipes(ModItems.TINY_COLLAR, Items.WOOL.purple(), output, enchantmentLookup)
                makeCollarRecipes(ModItems.BLINDING_COLLAR, Items.WOOL.black(), output, enchantmentLookup)
                makeCollarRecipes(ModItems.FROZEN_COLLAR, Items.WOOL.white(), output, enchantmentLookup)

                // Two copper nuggets, three unweathered copper chains and three copper ingots,
                // with the centre slot left empty. The recipe unlocks once the player has a copper
                // ingot.
                shaped(RecipeCategory.MISC, ModItems.LOCK)
                    .pattern("ncn")
                    .pattern("c c")
                    .pattern("iii")
                    .define('n', Items.COPPER_NUGGET)
                    .define('c', Items.COPPER_CHAIN.weathering().unaffected())
                    .define('i', Items.COPPER_INGOT)
                    .unlockedBy(RecipeProvider.getHasName(Items.COPPER_INGOT), has(Items.COPPER_INGOT))
                    .save(output)
            }

            /**
             * The recipe is shapeless, so slot order doesn't matter. It takes six items in total:
             * 2 wool, 2 iron ingots, 1 copper ingot and 1 redstone. It saves under the default id
             * derived from the result item and unlocks once the player has that wool.
             */
            private fun makeRemoteRecipe(remote: Item, wool: Item, output: RecipeOutput) {
                shapeless(RecipeCategory.MISC, remote)
                    .requires(wool, 2)
                    .requires(Items.IRON_INGOT, 2)
                    .requires(Items.COPPER_INGOT, 1)
                    .requires(Items.REDSTONE, 1)
                    .unlockedBy(RecipeProvider.getHasName(wool), has(wool))
                    .save(output)
            }

            /**
             * Both recipes made here produce the same collar item, so they can't share the default
             * id. The bell recipe therefore saves under the collar's path plus "_bell". For
             * example, a collar whose path is tiny_collar gets a second recipe with the id
             * tiny_collar_bell.
             */
            private fun makeCollarRecipes(
                collar: AbstractCollar,
                wool: Item,
                output: RecipeOutput,
                enchantmentLookup: HolderLookup.RegistryLookup<Enchantment?>
            ) {
                val curse = enchantmentLookup.getOrThrow(Enchantments.BINDING_CURSE)
                val enchants =
                    ItemEnchantments.Mutable(ItemEnchantments.EMPTY)
                enchants.set(curse, 1)

                // The two rows are wool, copper ingot, wool over iron, leather, iron, which comes
                // to 2 wool, 1 copper ingot, 2 iron ingots and 1 leather.
                shaped(RecipeCategory.MISC, collar)
                    .pattern("wcw")
                    .pattern("ili")
                    .define('w', wool)
                    .define('c', Items.COPPER_INGOT)
                    .define('i', Items.IRON_INGOT)
                    .define('l', Items.LEATHER)
                    .group(collar.key.identifier().path)
                    .unlockedBy(RecipeProvider.getHasName(wool), has(wool))
                    .save(output)

                // Collar plus a bell gives the same collar with the bell component set
                shapeless(
                    RecipeCategory.MISC,
                    ItemStackTemplate(collar, DataComponentPatch.builder().set(ModDataComponents.BELL, BellDataComponent(true)).build())
                )
                    .requires(collar)
                    .requires(Items.BELL)
                    .group(collar.key.identifier().path)
                    .unlockedBy(RecipeProvider.getHasName(collar), has(collar))
                    .save(output, collar.key.identifier().path + "_bell")
            }
        }
    }

    /**
     * This is the label Fabric's data generator uses to identify this provider.
     */
    override fun getName(): String {
        return "RecipeProviderCOLLARS"
    }
}
