/*
 * Registers click and bell sound events in the game's sound registry when the object first loads;
 * calling registerSounds forces that load.
 */
package net.wellara.bluetoothcollars.sounds

import net.wellara.bluetoothcollars.BluetoothCollars
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.sounds.SoundEvent

object ModSounds {

    val CLICK = register("click")
    val BELL = register("bell")

    private fun register(name: String): SoundEvent {
        val id: Identifier = BluetoothCollars.id(name)
        // The event's audible range is fixed at 30 rather than scaling with playback volume.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createFixedRangeEvent(id, 30f))
    }

    fun registerSounds(){
        BluetoothCollars.LOGGER.info("Registering Sounds for Bluetooth Collars")
    }
}
