/*
 * Creates the mod's items (seven collar and remote pairs plus a lock) and registers them in the
 * game's built-in item registry. Each entry first builds a ResourceKey and then passes it to one
 * of two register overloads. Both overloads put the key onto the Item.Properties, build the item
 * through a constructor reference and register it under that key. All of this runs in the object's
 * property initializers, so nothing is registered until ModItems is first touched. Calling
 * registerItems is what triggers that moment.
 */
package net.wellara.bluetoothcollars.items

import net.wellara.bluetoothcollars.BluetoothCollars
import net.wellara.bluetoothcollars.items.collars.AbstractCollar
import net.wellara.bluetoothcollars.items.collars.BlindingCollar
import net.wellara.bluetoothcollars.items.collars.BlindingCollar.BlindingRemote
import net.wellara.bluetoothcollars.items.collars.ClumsyCollar
import net.wellara.bluetoothcollars.items.collars.ClumsyCollar.ClumsyRemote
import net.wellara.bluetoothcollars.items.collars.CrawlCollar
import net.wellara.bluetoothcollars.items.collars.CrawlCollar.CrawlRemote
import net.wellara.bluetoothcollars.items.collars.FrozenCollar
import net.wellara.bluetoothcollars.items.collars.FrozenCollar.FrozenRemote
import net.wellara.bluetoothcollars.items.collars.PawCollar
import net.wellara.bluetoothcollars.items.collars.PawCollar.PawRemote
import net.wellara.bluetoothcollars.items.collars.TieDownCollar
import net.wellara.bluetoothcollars.items.collars.TieDownCollar.TieDownRemote
import net.wellara.bluetoothcollars.items.collars.TinyCollar
import net.wellara.bluetoothcollars.items.collars.TinyCollar.TinyRemote
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.core.registries.Registries
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item

/**
 * Property initializers run top to bottom when the object loads, so each key is declared just
 * before the item that uses it. Moving a key below its item would pass register a null key.
 */
object ModItems {
    // Fesselndes Halsband
    val TIED_DOWN_COLLAR_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("tied_collar"))
    /**
     * Kotlin resolves ::TieDownCollar to whichever register overload matches its constructor's
     * parameters. The registered path is tied_collar, not tied_down_collar; the path, not the
     * constant name, is the item's id.
     */
    val TIED_DOWN_COLLAR = register(TIED_DOWN_COLLAR_KEY, ::TieDownCollar, Item.Properties())
    val TIED_DOWN_REMOTE_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("tied_remote"))
    val TIED_DOWN_REMOTE = register(TIED_DOWN_REMOTE_KEY, ::TieDownRemote, Item.Properties())

    // Tollpatschiges Halsband
    val CLUMSY_COLLAR_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("clumsy_collar"))
    val CLUMSY_COLLAR = register(CLUMSY_COLLAR_KEY, ::ClumsyCollar, Item.Properties())
    val CLUMSY_REMOTE_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("clumsy_remote"))
    val CLUMSY_REMOTE = register(CLUMSY_REMOTE_KEY, ::ClumsyRemote, Item.Properties())

    // Krabbelndes Halsband
    val CRAWL_COLLAR_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("crawl_collar"))
    val CRAWL_COLLAR = register(CRAWL_COLLAR_KEY, ::CrawlCollar, Item.Properties())
    val CRAWL_REMOTE_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("crawl_remote"))
    val CRAWL_REMOTE = register(CRAWL_REMOTE_KEY, ::CrawlRemote, Item.Properties())

    // Pfotenhandschuhe Halsband
    val PAW_COLLAR_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("paw_collar"))
    val PAW_COLLAR = register(PAW_COLLAR_KEY, ::PawCollar, Item.Properties())
    val PAW_REMOTE_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("paw_remote"))
    val PAW_REMOTE = register(PAW_REMOTE_KEY, ::PawRemote, Item.Properties())

    // Entgrößerndes Halsband
    val TINY_COLLAR_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("tiny_collar"))
    val TINY_COLLAR = register(TINY_COLLAR_KEY, ::TinyCollar, Item.Properties())
    val TINY_REMOTE_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("tiny_remote"))
    val TINY_REMOTE = register(TINY_REMOTE_KEY, ::TinyRemote, Item.Properties())
    // Blindhalsband
    val BLINDING_COLLAR_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("blinding_collar"))
    val BLINDING_COLLAR = register(BLINDING_COLLAR_KEY, ::BlindingCollar, Item.Properties())
    val BLINDING_REMOTE_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("blinding_remote"))
    val BLINDING_REMOTE = register(BLINDING_REMOTE_KEY, ::BlindingRemote, Item.Properties())
    // Gefrierendes Halsband
    val FROZEN_COLLAR_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("frozen_collar"))
    val FROZEN_COLLAR = register(FROZEN_COLLAR_KEY, ::FrozenCollar, Item.Properties())
    val FROZEN_REMOTE_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("frozen_remote"))
    val FROZEN_REMOTE = register(FROZEN_REMOTE_KEY, ::FrozenRemote, Item.Properties())


    // Schloss
    val LOCK_KEY: ResourceKey<Item> = ResourceKey.create(Registries.ITEM, BluetoothCollars.id("lock"))
    /**
     * A plain Item with no custom class, so only the single-argument factory overload fits.
     */
    val LOCK = register(LOCK_KEY, ::Item, Item.Properties())

    // Funktion um Objekte für die Geräte zu registrieren
    private fun <T : Item> register(key: ResourceKey<Item>, factory: (Item.Properties) -> T, settings: Item.Properties): T {
        val properties = settings.setId(key)

        val item = factory(properties)

        Registry.register(BuiltInRegistries.ITEM, key, item)

        return item
    }
    /**
     * Overload for constructors that also take the key, limited to AbstractCollar subtypes. Apart
     * from passing the key into the factory, it takes the same steps as the overload above.
     */
    private fun <T : AbstractCollar> register(key: ResourceKey<Item>, factory: (Item.Properties, ResourceKey<Item>) -> T, settings: Item.Properties): T {
        val properties = settings.setId(key)

        val item = factory(properties, key)

        Registry.register(BuiltInRegistries.ITEM, key, item)

        return item
    }

    /**
     * Only logs, but as a call on the object it forces ModItems to initialize, which runs every
     * register call above. It therefore has to be called while the item registry still accepts
     * entries.
     */
    fun registerItems() {
        BluetoothCollars.LOGGER.info("Registering Items for Bluetooth Collars")
    }
}
