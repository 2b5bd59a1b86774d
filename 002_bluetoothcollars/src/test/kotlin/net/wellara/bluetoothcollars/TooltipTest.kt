/*
 * Checks the lines a Paw Collar's tooltip shows for its bell and its owners, as seen by Bob. The
 * test client is connected as Bob so it knows which players are online. Owners who are not online
 * are only counted.
 */
package net.wellara.bluetoothcollars

import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.BellDataComponent
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.items.itemdata.OwnerDataComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TooltipTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 2.0, 64.0, 0.0)

    /**
     * Builds a Paw Collar with the given owners (passing none leaves OWNER unset) and a bell if
     * asked, then returns its tooltip as text lines.
     */
    private fun tooltip(vararg owners: UUID, bell: Boolean = false): List<String> {
        val collar = ItemStack(ModItems.PAW_COLLAR)
        if (owners.isNotEmpty()) collar.set(ModDataComponents.OWNER, OwnerDataComponent(owners.toList()))
        if (bell) collar.set(ModDataComponents.BELL, BellDataComponent(true))
        return collar.getTooltipLines(Item.TooltipContext.EMPTY, bob, TooltipFlag.NORMAL).map { it.string }
    }

    @Test
    fun `the tooltip names the bell, then the online owners and counts the offline ones`() {
        Minecraft.getInstance().connect(server, bob)
        val offline = UUID.randomUUID()

        assertEquals(listOf("Paw Collar", "Bell", "No Owners"), tooltip(bell = true))
        assertEquals(listOf("Paw Collar", "Owner:", "- Alice"), tooltip(alice.uuid))
        assertEquals(listOf("Paw Collar", "Owner:", "* 1 Offline Owner"), tooltip(offline))
        // The heading is plural here because there are several owners. Alice and Bob are listed by
        // name, with Alice first even though she is stored after Bob, and the two random ids are
        // counted as offline.
        assertEquals(listOf("Paw Collar", "Owners:", "- Alice", "- Bob", "* 2 Offline Owners"),
            tooltip(offline, bob.uuid, UUID.randomUUID(), alice.uuid))
    }
}
