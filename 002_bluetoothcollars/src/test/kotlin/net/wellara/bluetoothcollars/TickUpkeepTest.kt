/*
 * Checks what the server tick does to collars and remotes. It rings belled collars on moving
 * wearers, resets switches and clears locations on carried items, and moves a worn collar's old
 * single owner into the owner list. Each test builds a fresh server with Alice at the origin and
 * Bob two blocks east.
 */
package net.wellara.bluetoothcollars

import eu.pb4.trinkets.api.TrinketsApi
import net.minecraft.core.BlockPos
import net.minecraft.world.item.ItemStack
import net.minecraft.world.phys.Vec3
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.BellDataComponent
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.sounds.ModSounds
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TickUpkeepTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 2.0, 64.0, 0.0)

    @Test
    fun `a belled collar rings while its wearer moves, never while still`() {
        val carol = server.join("Carol", 4.0, 64.0, 0.0)
        for (pet in listOf(bob, carol)) alice.collar(pet, ModItems.TINY_COLLAR).set(ModDataComponents.BELL, BellDataComponent(true))
        // Fifty ticks with both belled wearers standing still play no sound.
        server.tick(50)
        assertEquals(0, server.overworld().sounds.size)

        bob.deltaMovement = Vec3(12.0, 0.0, 0.0)
        // Bob starts at x 2, so successive moves of 12 reach x 14 and then x 26, and the bell
        // sounds at those blocks. Carol never moves and adds no sound.
        server.tick(3)
        assertEquals(listOf(ModSounds.BELL to BlockPos(14, 64, 0), ModSounds.BELL to BlockPos(26, 64, 0)),
            server.overworld().sounds.map { it.sound to it.pos })
    }

    @Test
    fun `carried items lose their switches and locations, and a worn collar moves its old owner and fires trinket_equip`() {
        val carried = ItemStack(ModItems.PAW_COLLAR)
        carried.set(ModDataComponents.ACTIVE, true)
        carried.set(ModDataComponents.ACTIVE2, true)
        val remote = ItemStack(ModItems.TIED_DOWN_REMOTE)
        remote.set(ModDataComponents.LOCATION, BlockPos(1, 2, 3))
        alice.inventory.add(carried)
        alice.inventory.add(remote)
        val worn = ItemStack(ModItems.CLUMSY_COLLAR)
        @Suppress("DEPRECATION")
        worn.set(ModDataComponents.OWNER_OLD, alice.uuid)
        TrinketsApi.getAttachment(bob).equip(worn)

        server.tick()

        // Switches on a collar in an inventory are set to false rather than removed, while the
        // remote's location is removed.
        assertEquals(false to false, carried.get(ModDataComponents.ACTIVE) to carried.get(ModDataComponents.ACTIVE2))
        assertNull(remote.get(ModDataComponents.LOCATION))
        // The deprecated single-owner value becomes a one-entry OWNER list, and the old component
        // is removed.
        assertEquals(listOf(alice.uuid), worn.get(ModDataComponents.OWNER)!!.list)
        @Suppress("DEPRECATION")
        assertNull(worn.get(ModDataComponents.OWNER_OLD))
        // Equipping the collar fires trinket_equip, which grants Bob Get Collared and announces it
        // in chat.
        assertTrue(bob.advancements.isDone(BluetoothCollars.id("get_collared")))
        assertTrue("Bob has made the advancement [Get Collared!]" in server.chat)
    }
}
