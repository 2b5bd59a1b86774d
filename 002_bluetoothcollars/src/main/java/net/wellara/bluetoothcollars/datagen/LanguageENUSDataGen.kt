/*
 * Writes the en_us language file at data-generation time. It pairs each item with its display
 * name, and it gives English text to each raw key used by tooltips, the overlay message, the
 * creative tab, item tags, advancements, sounds, the game rule and the mod-list entry. Item
 * entries take their key from the item itself, while string keys must match exactly the keys that
 * the rest of the mod asks for.
 */
package net.wellara.bluetoothcollars.datagen

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider
import net.wellara.bluetoothcollars.items.ModItems
import net.minecraft.core.HolderLookup
import java.util.concurrent.CompletableFuture

class LanguageENUSDataGen(output: FabricPackOutput, lookup: CompletableFuture<HolderLookup.Provider>) :
    FabricLanguageProvider(output, "en_us", lookup) {
    /**
     * The Fabric translation builder fails the run if the same key is added twice, so each key may
     * appear only once.
     */
    override fun generateTranslations(registryLookup: HolderLookup.Provider, translationBuilder: TranslationBuilder) {
        // Each collar is followed by its matching remote. The seven pairs plus the lock are the
        // same fifteen items that ModelDataGen gives models.
        translationBuilder.add(ModItems.TIED_DOWN_COLLAR, "Tied-Down Collar")
        translationBuilder.add(ModItems.TIED_DOWN_REMOTE, "Tied-Down Remote")

        translationBuilder.add(ModItems.CLUMSY_COLLAR, "Clumsy Collar")
        translationBuilder.add(ModItems.CLUMSY_REMOTE, "Clumsy Remote")

        translationBuilder.add(ModItems.CRAWL_COLLAR, "Crawl Collar")
        translationBuilder.add(ModItems.CRAWL_REMOTE, "Crawl Remote")

        translationBuilder.add(ModItems.PAW_COLLAR, "Paw Collar")
        translationBuilder.add(ModItems.PAW_REMOTE, "Paw Remote")

        translationBuilder.add(ModItems.TINY_COLLAR, "Tiny Collar")
        translationBuilder.add(ModItems.TINY_REMOTE, "Tiny Remote")

        translationBuilder.add(ModItems.BLINDING_COLLAR, "Blinding Collar")
        translationBuilder.add(ModItems.BLINDING_REMOTE, "Blinding Remote")

        translationBuilder.add(ModItems.FROZEN_COLLAR, "Frozen Collar")
        translationBuilder.add(ModItems.FROZEN_REMOTE, "Frozen Remote")

        translationBuilder.add(ModItems.LOCK, "Collar Lock")

        translationBuilder.add("bluetooth_collars.overlay.click", "You hear your collar click!")

        // There are separate keys for several owners, one owner and no owners, so the text itself
        // needs no plural rule at runtime.
        translationBuilder.add("bluetooth_collars.tooltip.owners_plural", "Owners:")
        translationBuilder.add("bluetooth_collars.tooltip.owners_singular", "Owner:")
        translationBuilder.add("bluetooth_collars.tooltip.owners_none", "No Owners")
        // The one-owner form has its count fixed in the text, while the plural form takes the
        // count as %s, so an argument of 3 gives "* 3 Offline Owners".
        translationBuilder.add("bluetooth_collars.tooltip.owners_offline_singular", "* 1 Offline Owner")
        translationBuilder.add("bluetooth_collars.tooltip.owners_offline_plural", "* %s Offline Owners")
        // This line is used once per owner, with %s replaced by that owner's name.
        translationBuilder.add("bluetooth_collars.tooltip.owner", "- %s")
        translationBuilder.add("bluetooth_collars.tooltip.bell", "Bell")

        translationBuilder.add("collar_tab.bluetooth_collars", "Bluetooth Collars")

        translationBuilder.add("tag.item.bluetooth_collars.collars", "Collars")
        translationBuilder.add("tag.item.bluetooth_collars.remotes", "Remotes")

        // These six keys are the ones that AdvancementDataGen passes for the titles and
        // descriptions of its three advancements.
        translationBuilder.add("advancement.bluetooth_collars.get_collared.name", "Get Collared!")
        translationBuilder.add("advancement.bluetooth_collars.get_collared.description", "Time to be a little pet!")
        translationBuilder.add("advancement.bluetooth_collars.collar_someone.name", "Collar Someone")
        translationBuilder.add("advancement.bluetooth_collars.collar_someone.description", "Time to show your control!")
        translationBuilder.add("advancement.bluetooth_collars.experimental.name", "Experimental")
        translationBuilder.add("advancement.bluetooth_collars.experimental.description", "Experiment with all the effects!")

        translationBuilder.add("sound.bluetooth_collars.click", "Collar clicks")
        translationBuilder.add("sound.bluetooth_collars.bell", "Collar rings")

        // The key with the gamerule. prefix is the label for the remote_range game rule in the
        // game rule list.
        translationBuilder.add("bluetooth_collars.remote_range", "Remote Range")
        translationBuilder.add("gamerule.bluetooth_collars.remote_range", "Range of a remote clicking")

        // The keys under the modmenu prefix supply the mod's name, description and summary for a
        // mod list.
        translationBuilder.add("modmenu.nameTranslation.bluetooth_collars", "Bluetooth Collars")
        translationBuilder.add("modmenu.descriptionTranslation.bluetooth_collars", "Collar all your friends and give them restrictions, or be the tail of the joke yourself!")
        translationBuilder.add("modmenu.summaryTranslation.bluetooth_collars", "Collar your friends!")
    }
}
