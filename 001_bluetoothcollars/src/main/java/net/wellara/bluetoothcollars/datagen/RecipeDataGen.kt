/*
 * Generates the mod's crafting recipes for its remotes, collars and lock during Fabric data
 * generation. The Fabric provider passes the registry lookup and recipe output to
 * createRecipeProvider, which returns an anonymous vanilla RecipeProvider whose buildRecipes
 * writes every recipe to that output. Each remote is paired with a collar of the same wool colour,
 * so the pink-wool remote goes with the pink-wool collar, and both unlock once that wool is
 * obtained. Two private helpers keep the per-colour recipes uniform, and the lock recipe is built
 * inline.
 */
package net.wellara.bluetoothcollars.datagen

import java.util.concurrent.CompletableFuture

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.collars.AbstractCollar
import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.Registries
import net.minecraft.data.recipes.RecipeCategory
import net.minecraft.data.recipes.RecipeOutput
import net.minecraft.data.recipes.RecipeProvider
import net.minecraft.world.item.Item
import net.minecraft.world.item.Items
import net.minecraft.world.item.enchantment.Enchantment
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.item.enchantment.ItemEnchantments

class RecipeDataGen(output: FabricPackOutput,
                    registriesFuture: CompletableFuture<HolderLookup.Provider>
) : FabricRecipeProvider(output, registriesFuture) {
    /**
     * Receives the resolved registry lookup and the recipe sink. Nothing is written until
     * buildRecipes runs on the returned provider.
     */
    override fun createRecipeProvider(
        registries: HolderLookup.Provider,
        output: RecipeOutput
    ): RecipeProvider {
        return object : RecipeProvider(registries, output) {
            private fun makeRemoteRecipe(remote: Item, wool: Item, output: RecipeOutput){
                // The recipe is shapeless, so its six ingredients (two wool, two iron, one copper
                // and one redstone) can sit anywhere in the grid. It yields a single remote.
                shapeless(RecipeCategory.MISC, remote).requires(wool, 2).requires(Items.IRON_INGOT, 2)
                    .requires(Items.COPPER_INGOT, 1)
                    .requires(Items.REDSTONE, 1)
                    .unlockedBy(RecipeProvider.getHasName(wool), has(wool)) // Unlocks when dyed wool is obtained
                    .save(output) // Use the output instance
            }

            private fun makeCollarRecipes(collar: AbstractCollar, wool: Item, output: RecipeOutput, enchant: HolderLookup.RegistryLookup<Enchantment>) {
                val enchantment =enchant.getOrThrow(Enchantments.BINDING_CURSE)
                val mutable = ItemEnchantments.Mutable(ItemEnchantments.EMPTY)
                mutable.set(enchantment, 1)
                // The two-row pattern fits a 3x2 area, with wool, copper and wool above iron,
                // leather and iron. It yields one collar.
                shaped(RecipeCategory.MISC, collar)
                    .pattern("wcw")
                    .pattern("ili")
                    .define('w', wool) // 'w' is the collar's dyed wool
                    .define('c', Items.COPPER_INGOT)
                    .define('i', Items.IRON_INGOT)
                    .define('l', Items.LEATHER)
                    .group(collar.key.identifier().getPath()) // Groups recipes together in the recipe book
                    .unlockedBy(RecipeProvider.getHasName(wool), has(wool)) // Unlocks when wool is obtained
                    .save(output) // Use the output instance
            }

            /**
             * Each result item is saved exactly once here. save(output) names a recipe after its
             * result item, so a second recipe for the same item would produce a duplicate id.
             */
            override fun buildRecipes() {
                val items = registries.lookupOrThrow(Registries.ITEM)
                // This lookup is passed to every makeCollarRecipes call.
                val enchantments = registries.lookupOrThrow<Enchantment>(Registries.ENCHANTMENT)
                //Remotes
                makeRemoteRecipe(ModItems.TIED_DOWN_REMOTE, Items.WOOL.pink(), output)
                makeRemoteRecipe(ModItems.CLUMSY_REMOTE, Items.WOOL.lightBlue(), output)
                makeRemoteRecipe(ModItems.CRAWL_REMOTE, Items.WOOL.yellow(), output)
                makeRemoteRecipe(ModItems.PAW_REMOTE, Items.WOOL.lime(), output)
                makeRemoteRecipe(ModItems.TINY_REMOTE, Items.WOOL.purple(), output)
                makeRemoteRecipe(ModItems.BLINDING_REMOTE, Items.WOOL.black(),output)

                //Collars
                makeCollarRecipes(ModItems.TIED_DOWN_COLLAR, Items.WOOL.pink(), output, enchantments)
                makeCollarRecipes(ModItems.CLUMSY_COLLAR, Items.WOOL.lightBlue(), output,enchantments)
                makeCollarRecipes(ModItems.CRAWL_COLLAR, Items.WOOL.yellow(),output,enchantments)
                makeCollarRecipes(ModItems.PAW_COLLAR, Items.WOOL.lime(),output,enchantments)
                makeCollarRecipes(ModItems.TINY_COLLAR, Items.WOOL.purple(), output, enchantments)
                makeCollarRecipes(ModItems.BLINDING_COLLAR, Items.WOOL.black(), output, enchantments)

                //Lock
                shaped(RecipeCategory.MISC, ModItems.LOCK)
                    .pattern("ncn")
                    .pattern("c c")
                    .pattern("iii")
                    .define('n', Items.COPPER_NUGGET)
                    .define('c', Items.COPPER_CHAIN.weathering().unaffected())
                    .define('i', Items.COPPER_INGOT)
                    .unlockedBy(getHasName(Items.COPPER_INGOT), has(Items.COPPER_INGOT))
                    .save(output)


            }
        }
    }

    /**
     * The data generator identifies providers by this name, so it must not match the name of any
     * other registered provider.
     */
    override fun getName(): String {
        return "RecipeProviderCOLLARS"
    }
}
