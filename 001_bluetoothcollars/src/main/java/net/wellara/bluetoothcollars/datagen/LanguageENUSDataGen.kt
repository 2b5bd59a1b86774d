/*
 * Writes the en_us language file at data-generation time. It maps the collar, remote and lock
 * items, plus overlay, tooltip, creative tab, tag, advancement, sound and Mod Menu keys, to
 * English text. Each raw key string must match the key used where the text is shown. For example,
 * the advancement keys must match those passed to display() by the advancement provider.
 */
package net.wellara.bluetoothcollars.datagen

import net.wellara.bluetoothcollars.items.ModItems
import net.minecraft.core.HolderLookup
import java.util.concurrent.CompletableFuture

class LanguageENUSDataGen(
    output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput,
    lookup: CompletableFuture<HolderLookup.Provider>
) : net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider(output, "en_us", lookup) {
    override fun generateTranslations(
        registryLookup: HolderLookup.Provider,
        translationBuilder: net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider.TranslationBuilder
    ) {
        // The item overload takes the key from the item's own description id, so no key string is
        // written by hand for these entries.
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

        translationBuilder.add(ModItems.LOCK, "Collar Lock")

        // Raw keys are not checked against their users. A misspelling leaves the raw key visible
        // in game instead of this text.
        translationBuilder.add("bluetooth_collars.overlay.click", "You hear your collar click!")

        //Tooltip stuff
        translationBuilder.add("bluetooth_collars.tooltip.owners_base", "Owner(s):")

        translationBuilder.add("bluetooth_collars.tooltip.owners_none", "No Owners")
        // The %s is replaced by the argument supplied where the translatable component is built,
        // so that caller must pass one argument.
        translationBuilder.add("bluetooth_collars.tooltip.owners_offline", "%s Offline Owner(s)")
        translationBuilder.add("bluetooth_collars.tooltip.owner", "- %s")


        //Collars creative tab
        translationBuilder.add("collar_tab.bluetooth_collars", "Bluetooth Collars")

        //Tags
        translationBuilder.add("tag.item.bluetooth_collars.collars", "Collars")
        // Tag names follow the pattern tag.item.<namespace>.<path>, so this key and the collars
        // key must keep the tags' paths.
        translationBuilder.add("tag.item.bluetooth_collars.remotes", "Remotes")

        //Advancements
        translationBuilder.add("advancement.bluetooth_collars.get_collared.name", "Get Collared!")
        // Must equal the description key given to display() in the advancement provider, or the
        // advancement shows the raw key.
        translationBuilder.add("advancement.bluetooth_collars.get_collared.description", "Time to be a little pet!")
        translationBuilder.add("advancement.bluetooth_collars.collar_someone.name", "Collar Someone")
        translationBuilder.add("advancement.bluetooth_collars.collar_someone.description", "Time to show your control!")

        translationBuilder.add("sound.bluetooth_collars.click", "Remote Clicks")
        //Mod Menu stuff
        translationBuilder.add("modmenu.nameTranslation.bluetooth_collars", "Bluetooth Collars")
        // Mod Menu reads the modmenu.*Translation.<mod id> keys to show a localized name,
        // description and summary in its mod list.
        translationBuilder.add(
            "modmenu.descriptionTranslation.bluetooth_collars",
            "Collar all your friends and give them restrictions, or be the tail of the joke yourself!"
        )
        translationBuilder.add(
            "modmenu.summaryTranslation.bluetooth_collars",
            "Collar your friends!"
        )
    }
}
