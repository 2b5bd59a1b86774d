/*
 * Checks where a Tied Down remote sets the leash point and how far the wearer may stray from it.
 * Each test has Alice collaring Bob on a fresh server. leash reads ACTIVE, ACTIVE2 (the short
 * leash) and the stored location together.
 */
package net.wellara.bluetoothcollars

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.Vec3
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TieDownTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 2.0, 64.0, 0.0)
    private val collar = alice.collar(bob, ModItems.TIED_DOWN_COLLAR)

    private fun leash() = Triple(collar.get(ModDataComponents.ACTIVE), collar.get(ModDataComponents.ACTIVE2), collar.get(ModDataComponents.LOCATION))

    @Test
    fun `the leash point is the clicked block or the one above a solid one, and clicking it again lets go`() {
        alice.click(ModItems.TIED_DOWN_REMOTE, BlockPos(5, 66, 5))
        assertEquals(Triple(true, false, BlockPos(5, 66, 5)), leash())
        alice.click(ModItems.TIED_DOWN_REMOTE, BlockPos(5, 66, 5))
        assertEquals(false, collar.get(ModDataComponents.ACTIVE))

        alice.click(ModItems.TIED_DOWN_REMOTE, BlockPos(1, 63, 1))
        // Clicking block (1, 63, 1) puts the point one block up, at (1, 64, 1).
        assertEquals(Triple(true, false, BlockPos(1, 64, 1)), leash())

        server.overworld().setBlock(BlockPos(3, 64, 3), BlockState.STONE)
        alice.click(ModItems.TIED_DOWN_REMOTE, BlockPos(3, 63, 3))
        // With stone over the clicked block, the click switches the leash off and keeps the stored
        // point at (1, 64, 1).
        assertEquals(Triple(false, false, BlockPos(1, 64, 1)), leash())
    }

    @Test
    fun `a wearer past 16 blocks, or 3 on the short leash, is brought back`() {
        alice.click(ModItems.TIED_DOWN_REMOTE, BlockPos(0, 63, 0))
        bob.teleportTo(15.0, 64.0, 0.0)
        server.tick()
        assertEquals(Vec3(15.0, 64.0, 0.0), bob.position())
        bob.teleportTo(17.0, 64.0, 0.0)
        server.tick()
        // With the point at (0, 64, 0), x 15 is within 16 blocks and Bob stays put. At x 17 he is
        // past the limit and is put back at the point's block centre.
        assertEquals(Vec3(0.5, 64.0, 0.5), bob.position())

        alice.click(ModItems.TIED_DOWN_REMOTE, BlockPos(0, 64, 6), sneaking = true)
        assertEquals(Triple(true, true, BlockPos(0, 64, 6)), leash())
        bob.teleportTo(0.0, 64.0, 10.0)
        server.tick()
        // The sneaking click sets the short leash. z 10 is 4 blocks past the point at z 6, beyond
        // the limit of 3, so Bob returns to (0.5, 64, 6.5).
        assertEquals(Vec3(0.5, 64.0, 6.5), bob.position())
    }
}
