/*
 * Checks that the mod's advancements are granted by real play steps, on a fresh server for each
 * test with Alice at the origin and Bob two blocks east. Each check reads the player's advancement
 * progress by mod id and the server's chat log, which holds the announcement line.
 */
package net.wellara.bluetoothcollars

import eu.pb4.trinkets.api.TrinketsApi
import net.minecraft.world.item.ItemStack
import net.wellara.bluetoothcollars.items.ModItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AdvancementsTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 2.0, 64.0, 0.0)

    @Test
    fun `holding a remote earns Collar Someone`() {
        alice.inventory.add(ItemStack(ModItems.LOCK))
        assertFalse(alice.advancements.isDone(BluetoothCollars.id("collar_someone")))
        // The Lock alone leaves the advancement undone. The remote added after it grants it, and
        // the chat then holds exactly one announcement.
        alice.inventory.add(ItemStack(ModItems.FROZEN_REMOTE))
        assertTrue(alice.advancements.isDone(BluetoothCollars.id("collar_someone")))
        assertEquals(listOf("Alice has made the advancement [Collar Someone]"), server.chat)
    }

    @Test
    fun `every collar kind clicked on you earns Experimental`() {
        val kinds = listOf(ModItems.TIED_DOWN_COLLAR to ModItems.TIED_DOWN_REMOTE, ModItems.CLUMSY_COLLAR to ModItems.CLUMSY_REMOTE,
            ModItems.CRAWL_COLLAR to ModItems.CRAWL_REMOTE, ModItems.PAW_COLLAR to ModItems.PAW_REMOTE, ModItems.TINY_COLLAR to ModItems.TINY_REMOTE,
            ModItems.BLINDING_COLLAR to ModItems.BLINDING_REMOTE, ModItems.FROZEN_COLLAR to ModItems.FROZEN_REMOTE)
        for ((collar, remote) in kinds) {
            assertFalse(bob.advancements.isDone(BluetoothCollars.id("experimental")))
            // Bob's trinket slots are emptied each round so the next collar can go on, since
            // collar asserts that its equip succeeds. The check at the top of the loop shows that
            // no single kind grants Experimental before all seven have been clicked.
            TrinketsApi.getAttachment(bob).forEach { slot, _ -> slot.set(ItemStack.EMPTY) }
            alice.collar(bob, collar)
            alice.click(remote)
        }
        assertTrue(bob.advancements.isDone(BluetoothCollars.id("experimental")))
        assertTrue("Bob has made the advancement [Experimental]" in server.chat)
    }
}
