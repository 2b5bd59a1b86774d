/*
 * Declares the integer game rule remote_range, default 32, in the player category, built and
 * registered when ModGameRules first initialises.
 */
package net.wellara.bluetoothcollars.gamerules

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder
import net.wellara.bluetoothcollars.BluetoothCollars
import net.minecraft.world.level.gamerules.GameRule
import net.minecraft.world.level.gamerules.GameRuleCategory

object ModGameRules {
    val CLICKER_RANGE: GameRule<Int> =
        GameRuleBuilder.forInteger(32)
            .category(GameRuleCategory.PLAYER)
            .buildAndRegister(BluetoothCollars.id("remote_range"))

    /**
     * This only logs, but calling it loads the object and so registers CLICKER_RANGE.
     */
    fun registerGameRules() {
        BluetoothCollars.LOGGER.info("Registering Game Rules for Bluetooth Collars")
    }
}
