package net.wellara.bluetoothcollars

import net.fabricmc.fabric.api.item.v1.ItemComponentTooltipProviderRegistry
import net.minecraft.core.component.DataComponents
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.MinecraftServer
import net.minecraft.world.level.gamerules.GameRule
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `onInitialize registers the items, tab, sounds, triggers and remote range`() {
        BluetoothCollars.onInitialize()

        val items = BuiltInRegistries.ITEM.holders().map { it.key().identifier() }.filter { it.namespace == BluetoothCollars.MOD_ID }
        assertEquals(
            listOf("tied_collar", "tied_remote", "clumsy_collar", "clumsy_remote", "crawl_collar", "crawl_remote", "paw_collar", "paw_remote",
                "tiny_collar", "tiny_remote", "blinding_collar", "blinding_remote", "frozen_collar", "frozen_remote", "lock"),
            items.map { it.path })
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(BluetoothCollars.id("collars")))
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(BluetoothCollars.id("click")))
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(BluetoothCollars.id("bell")))
        assertNotNull(BuiltInRegistries.TRIGGER_TYPES.getValue(Identifier.parse("trinket_equip")))
        assertNotNull(BuiltInRegistries.TRIGGER_TYPES.getValue(Identifier.parse("collar_activate")))
        @Suppress("UNCHECKED_CAST")
        val range = BuiltInRegistries.GAME_RULE.getValue(BluetoothCollars.id("remote_range")) as GameRule<Int>
        assertEquals(32, ServerLevel(MinecraftServer()).gameRules.get(range))
        assertEquals(listOf(DataComponents.DAMAGE, ModDataComponents.BELL, ModDataComponents.OWNER), ItemComponentTooltipProviderRegistry.ORDER)
    }
}
