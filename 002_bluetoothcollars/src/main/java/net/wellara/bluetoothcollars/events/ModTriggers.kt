/*
 * Registers both advancement trigger types in the built-in trigger registry when the object is
 * first initialised. registerTriggers only logs, but calling it forces that initialisation so
 * registration happens before use.
 */
package net.wellara.bluetoothcollars.events

import net.wellara.bluetoothcollars.BluetoothCollars
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries

object ModTriggers {
    val TRINKET_EQUIP_TRIGGER: TrinketEquipTrigger =
        Registry.register(BuiltInRegistries.TRIGGER_TYPES, "trinket_equip", TrinketEquipTrigger())

    val COLLAR_ACTIVATE_TRIGGER: CollarActivateTrigger =
        Registry.register(BuiltInRegistries.TRIGGER_TYPES, "collar_activate", CollarActivateTrigger())

    fun registerTriggers() {
        BluetoothCollars.LOGGER.info("Registering Advancement Triggers for Bluetooth Collars")
    }
}
