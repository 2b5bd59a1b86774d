/*
 * Builds the mod's creative-mode tab and registers it in the creative tab registry under the
 * collars id. The icon and display-item lambdas read ModItems only when the game calls them, not
 * when the tab is built. registerCreativeModeTabs has to be called for the tab to exist in the
 * registry.
 */
package net.wellara.bluetoothcollars.items

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab
import net.wellara.bluetoothcollars.BluetoothCollars
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack

object ModCreativeModeTabs {
    /**
     * The same key is passed at registration, so the tab is stored under the mod's "collars" id.
     */
    val COLLAR_TAB_KEY: ResourceKey<CreativeModeTab> =
        ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), BluetoothCollars.id("collars"))
    val COLLAR_TAB: CreativeModeTab =
        FabricCreativeModeTab
            .builder()
            .icon { ItemStack(ModItems.TIED_DOWN_COLLAR) }
            .title(Component.translatable("collar_tab.bluetooth_collars"))
            .displayItems { parameters, output ->
                output.accept(ModItems.LOCK)
                // Items appear in the tab in accept order: the lock first, then each collar
                // followed directly by its remote.
                output.accept(ModItems.TIED_DOWN_COLLAR)
                output.accept(ModItems.TIED_DOWN_REMOTE)
                output.accept(ModItems.CLUMSY_COLLAR)
                output.accept(ModItems.CLUMSY_REMOTE)
                output.accept(ModItems.CRAWL_COLLAR)
                output.accept(ModItems.CRAWL_REMOTE)
                output.accept(ModItems.PAW_COLLAR)
                output.accept(ModItems.PAW_REMOTE)
                output.accept(ModItems.TINY_COLLAR)
                output.accept(ModItems.TINY_REMOTE)
                output.accept(ModItems.BLINDING_COLLAR)
                output.accept(ModItems.BLINDING_REMOTE)
                output.accept(ModItems.FROZEN_COLLAR)
                output.accept(ModItems.FROZEN_REMOTE)
            }.build()

    fun registerCreativeModeTabs() {
        BluetoothCollars.LOGGER.info("Registering Creative Mode Tabs for Bluetooth Collars")
        // Registration uses COLLAR_TAB_KEY rather than a bare id, so the key and the registered
        // tab stay tied together.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, COLLAR_TAB_KEY, COLLAR_TAB)
    }
}
