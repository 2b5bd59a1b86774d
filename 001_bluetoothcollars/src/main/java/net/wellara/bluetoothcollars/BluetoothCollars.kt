/*
 * Serves as the mod's common entry point. On initialization it registers items, data components,
 * creative tabs and sounds. It then attaches a collar-ticking handler to the start of every server
 * tick and places the owner component's tooltip after the damage line. It also builds identifiers
 * in the mod's own namespace for other code to use.
 */
package net.wellara.bluetoothcollars

import net.fabricmc.api.ModInitializer
import net.wellara.bluetoothcollars.events.TickCollarsEvent
import net.wellara.bluetoothcollars.items.ModCreativeModeTabs
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.sounds.ModSounds
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object BluetoothCollars : ModInitializer {
    const val MOD_ID: String = "bluetooth_collars"
    const val TRINKETS_MOD_ID: String = "trinkets"
    val LOGGER: Logger = LoggerFactory.getLogger("bluetooth_collars")

    override fun onInitialize() {
        ModItems.registerItems()
        ModDataComponents.registerDataComponents()
        ModCreativeModeTabs.registerCreativeModeTabs()
        ModSounds.registerSounds()

        //Register tick event
        net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents.START_SERVER_TICK.register(
            TickCollarsEvent()
        )

        //Register owner tooltip
        net.fabricmc.fabric.api.item.v1.ItemComponentTooltipProviderRegistry.addAfter(
            net.minecraft.core.component.DataComponents.DAMAGE,
            ModDataComponents.OWNER
        )
    }

    /**
     * Joins MOD_ID and path, so id("collar_someone") yields bluetooth_collars:collar_someone, the
     * identifier the advancement provider saves under.
     */
    fun id(path:String):net.minecraft.resources.Identifier{
        return net.minecraft.resources.Identifier.fromNamespaceAndPath(MOD_ID, path)
    }
}
