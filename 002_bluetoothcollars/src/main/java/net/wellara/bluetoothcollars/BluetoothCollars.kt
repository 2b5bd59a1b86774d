/*
 * Fabric entry point that, when the mod loads, runs each registration step for its content, hooks
 * a collar handler into every server tick and slots two custom item components into item tooltips.
 * The registration calls run once, in the order listed, before any server tick can reach the
 * handler.
 */
package net.wellara.bluetoothcollars

import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.item.v1.ItemComponentTooltipProviderRegistry
import net.wellara.bluetoothcollars.events.ModTriggers
import net.wellara.bluetoothcollars.events.TickCollarsEvent
import net.wellara.bluetoothcollars.gamerules.ModGameRules
import net.wellara.bluetoothcollars.items.ModCreativeModeTabs
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.sounds.ModSounds
import net.minecraft.core.component.DataComponents
import net.minecraft.resources.Identifier
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object BluetoothCollars : ModInitializer {
    const val MOD_ID = "bluetooth_collars"
    const val TRINKETS_MOD_ID = "trinkets"

    val LOGGER: Logger = LoggerFactory.getLogger(MOD_ID)

    override fun onInitialize() {
        ModItems.registerItems()
        ModDataComponents.registerDataComponents()
        ModCreativeModeTabs.registerCreativeModeTabs()
        ModSounds.registerSounds()
        ModTriggers.registerTriggers()
        ModGameRules.registerGameRules()
        // A single TickCollarsEvent instance is created here and then invoked at the start of
        // every server tick.
        ServerTickEvents.START_SERVER_TICK.register(TickCollarsEvent())

        ItemComponentTooltipProviderRegistry.addAfter(
            DataComponents.DAMAGE,
            ModDataComponents.BELL,
        )

        // This call anchors on BELL, which the call above placed after DAMAGE, so the tooltip
        // order becomes durability, then bell, then owner.
        ItemComponentTooltipProviderRegistry.addAfter(
            ModDataComponents.BELL,
            ModDataComponents.OWNER,
        )
    }

    /**
     * Prefixes a path with this mod's namespace, so id("experimental") yields
     * bluetooth_collars:experimental.
     */
    fun id(path: String): Identifier = Identifier.fromNamespaceAndPath(MOD_ID, path)
}
