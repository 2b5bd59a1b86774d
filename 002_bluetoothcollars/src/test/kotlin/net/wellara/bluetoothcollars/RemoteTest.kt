/*
 * Checks which worn collars a remote click reaches and which switch it sets. Alice stands at the
 * origin, Bob 10 blocks east and Carol 5 blocks south, on a fresh server for each test. Each click
 * is a use on the clicker's own block position.
 */
package net.wellara.bluetoothcollars

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.world.InteractionResult
import net.minecraft.world.level.gamerules.GameRule
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.sounds.ModSounds
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class RemoteTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 10.0, 64.0, 0.0)
    private val carol = server.join("Carol", 0.0, 64.0, 5.0)

    @Test
    fun `a remote clicks only its user's collars of its kind, within the remote range`() {
        val bobsTiny = alice.collar(bob, ModItems.TINY_COLLAR)
        val carolsTiny = bob.collar(carol, ModItems.TINY_COLLAR)
        val far = server.join("Dave", 40.0, 64.0, 0.0)
        // Bob's collar belongs to Alice and is 10 blocks away. Carol's was claimed by Bob. Dave's
        // belongs to Alice but is 40 blocks away, past the default range of 32.
        val farTiny = alice.collar(far, ModItems.TINY_COLLAR)

        assertEquals(InteractionResult.SUCCESS_SERVER, alice.click(ModItems.TINY_REMOTE))
        assertEquals(true, bobsTiny.get(ModDataComponents.ACTIVE))
        assertEquals(false, carolsTiny.get(ModDataComponents.ACTIVE))
        assertEquals(false, farTiny.get(ModDataComponents.ACTIVE))
        assertEquals(listOf("You hear your collar click!"), bob.overlayMessages.map { it.string })
        assertEquals(listOf<Any>(), carol.overlayMessages)
        val sound = server.overworld().sounds.single()
        // Only Bob is reached, so only he gets the overlay line, and the single click sound plays
        // at his block.
        assertEquals(ModSounds.CLICK to bob.blockPosition(), sound.sound to sound.pos)
        assertEquals(InteractionResult.PASS, alice.click(ModItems.PAW_REMOTE))

        @Suppress("UNCHECKED_CAST")
        server.overworld().gameRules.set(BuiltInRegistries.GAME_RULE.getValue(BluetoothCollars.id("remote_range")) as GameRule<Int>, 5)
        assertEquals(InteractionResult.PASS, alice.click(ModItems.TINY_REMOTE))
        assertEquals(true, bobsTiny.get(ModDataComponents.ACTIVE))
    }

    @Test
    fun `sneaking with the remote gives the shift-click`() {
        val paw = alice.collar(bob, ModItems.PAW_COLLAR)
        alice.click(ModItems.PAW_REMOTE, sneaking = true)
        // The sneaking click sets only ACTIVE2. The later plain click sets ACTIVE and leaves
        // ACTIVE2 on.
        assertEquals(false to true, paw.get(ModDataComponents.ACTIVE) to paw.get(ModDataComponents.ACTIVE2))
        alice.click(ModItems.PAW_REMOTE)
        assertEquals(true to true, paw.get(ModDataComponents.ACTIVE) to paw.get(ModDataComponents.ACTIVE2))
    }
}
