/*
 * Checks the state the launcher leaves behind: registry entries, the creative tab, the remote
 * range rule's default and the tooltip provider order. The last test equips an already-active
 * Frozen Collar directly through Trinkets, with no remote and no owner. It shows that a direct
 * move call leaves the wearer where he stands, which the test name ties to the mod's mixins being
 * applied.
 */
package net.wellara.bluetoothcollars

import eu.pb4.trinkets.api.TrinketsApi
import net.fabricmc.fabric.api.item.v1.ItemComponentTooltipProviderRegistry
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.world.entity.MoverType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.gamerules.GameRule
import net.minecraft.world.phys.Vec3
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the launcher starts the mod, registering items, tab, sounds, triggers, remote range and tooltip order`() {
        val server = Host.server()

        // Items are compared in registry order, so adding or reordering an item registration
        // changes this expected list.
        val items = BuiltInRegistries.ITEM.holders().map { it.key().identifier() }.filter { it.namespace == BluetoothCollars.MOD_ID }
        assertEquals(
            listOf("tied_collar", "tied_remote", "clumsy_collar", "clumsy_remote", "crawl_collar", "crawl_remote", "paw_collar", "paw_remote",
                "tiny_collar", "tiny_remote", "blinding_collar", "blinding_remote", "frozen_collar", "frozen_remote", "lock"),
            items.map { it.path })
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(BluetoothCollars.id("collars")))
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(BluetoothCollars.id("click")))
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(BluetoothCollars.id("bell")))
        // The two trigger ids are parsed without a namespace, so they resolve under minecraft, not
        // the mod's namespace.
        assertNotNull(BuiltInRegistries.TRIGGER_TYPES.getValue(Identifier.parse("trinket_equip")))
        assertNotNull(BuiltInRegistries.TRIGGER_TYPES.getValue(Identifier.parse("collar_activate")))
        @Suppress("UNCHECKED_CAST")
        val range = BuiltInRegistries.GAME_RULE.getValue(BluetoothCollars.id("remote_range")) as GameRule<Int>
        assertEquals(32, server.overworld().gameRules.get(range))
        // Tooltip providers run damage first, then the bell line, then the owners. TooltipTest
        // relies on the bell line coming before the owners.
        assertEquals(listOf(DataComponents.DAMAGE, ModDataComponents.BELL, ModDataComponents.OWNER), ItemComponentTooltipProviderRegistry.ORDER)
    }

    @Test
    fun `the creative tab is titled Bluetooth Collars and lists the lock and the seven collar and remote pairs`() {
        val tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(BluetoothCollars.id("collars"))
        assertEquals("Bluetooth Collars", tab.displayName.string)
        // The tab lists the Lock first, then each collar directly followed by its remote.
        assertEquals(listOf(ModItems.LOCK, ModItems.TIED_DOWN_COLLAR, ModItems.TIED_DOWN_REMOTE, ModItems.CLUMSY_COLLAR, ModItems.CLUMSY_REMOTE,
            ModItems.CRAWL_COLLAR, ModItems.CRAWL_REMOTE, ModItems.PAW_COLLAR, ModItems.PAW_REMOTE, ModItems.TINY_COLLAR, ModItems.TINY_REMOTE,
            ModItems.BLINDING_COLLAR, ModItems.BLINDING_REMOTE, ModItems.FROZEN_COLLAR, ModItems.FROZEN_REMOTE), tab.displayItems.map { it.item })
    }

    @Test
    fun `the mixins are applied so an active Frozen Collar keeps move from moving its wearer`() {
        val player = Host.server().join("Pet", 0.0, 64.0, 0.0)
        val collar = ItemStack(ModItems.FROZEN_COLLAR)
        // ACTIVE is set by hand, so no click or tick is needed before move.
        collar.set(ModDataComponents.ACTIVE, true)
        assertTrue(TrinketsApi.getAttachment(player).equip(collar))

        player.move(MoverType.SELF, Vec3(1.0, 0.0, 0.0))

        // A one-block move east under the player's own motion leaves him at (0, 64, 0).
        assertEquals(Vec3(0.0, 64.0, 0.0), player.position())
    }
}
