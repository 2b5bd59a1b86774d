/*
 * Reads the generated data and asset files from the classpath and checks them against the
 * registries that the launched mod holds. Recipes and the advancement are parsed from JSON through
 * Host.json. The advancement goes through Advancement.fromJson, so its criteria are decoded the
 * way the game decodes them. Sound entries and item models are followed through to their .ogg and
 * .png files, so a name with no matching file fails the test.
 */
package net.wellara.bluetoothcollars

import net.minecraft.advancements.Advancement
import net.minecraft.advancements.triggers.Criterion
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.ItemStack
import net.wellara.bluetoothcollars.events.CollarActivateTrigger
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.collars.AbstractCollar
import net.wellara.bluetoothcollars.items.itemdata.ModItemTags
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DataGenerationTest {
    /**
     * Every registered item, from any namespace, whose class is an AbstractCollar.
     */
    private val collars = BuiltInRegistries.ITEM.holders().map { it.value() }.filterIsInstance<AbstractCollar>()

    init {
        // Touching Host runs its one-time launch, because this class never builds a server.
        Host
    }

    @Test
    fun `recipes give a remote from its wool, iron, copper and redstone, and a belled collar`() {
        val remote = Host.json("data/bluetooth_collars/recipe/tiny_remote.json")
        // The Tiny Remote takes two purple wool, two iron ingots, one copper ingot and one
        // redstone, in that order.
        assertEquals(listOf("minecraft:purple_wool", "minecraft:purple_wool", "minecraft:iron_ingot", "minecraft:iron_ingot",
            "minecraft:copper_ingot", "minecraft:redstone"), remote.getAsJsonArray("ingredients").map { it.asString })
        assertEquals("bluetooth_collars:tiny_remote", remote.getAsJsonObject("result").get("id").asString)

        val bell = Host.json("data/bluetooth_collars/recipe/tiny_collar_bell.json")
        assertEquals(listOf("bluetooth_collars:tiny_collar", "minecraft:bell"), bell.getAsJsonArray("ingredients").map { it.asString })
        // Combining the collar with a bell yields the same collar with the bell component set to
        // true.
        assertEquals("{\"bell\":true}", bell.getAsJsonObject("result").getAsJsonObject("components").get("bluetooth_collars:bell").toString())
    }

    @Test
    fun `tags, language and advancements are read back as the game loads them`() {
        assertEquals(7, collars.size)
        assertTrue(collars.all { ItemStack(it).`is`(ModItemTags.COLLARS) && ItemStack(it).`is`(ModItemTags.NECKLACES) })
        assertTrue(!ItemStack(ModItems.TINY_REMOTE).`is`(ModItemTags.NECKLACES))
        assertEquals("You hear your collar click!", Component.translatable("bluetooth_collars.overlay.click").string)

        val experimental = Advancement.fromJson(Host.json("data/bluetooth_collars/advancement/experimental.json"))
        // There is one criterion per collar kind, seven in all, matching the seven collars counted
        // above.
        assertEquals(7, experimental.criteria().size)
        assertTrue(experimental.criteria().values.all { it.trigger() is CollarActivateTrigger })
        val tiny = experimental.criteria().getValue("tiny_collar").triggerInstance() as CollarActivateTrigger.TriggerInstance
        // The tiny_collar criterion matches a Tiny Collar stack and rejects a Paw Collar.
        assertTrue(tiny.matches(ItemStack(ModItems.TINY_COLLAR)) && !tiny.matches(ItemStack(ModItems.PAW_COLLAR)))

        val sounds = Host.json("assets/bluetooth_collars/sounds.json")
        val events = BuiltInRegistries.SOUND_EVENT.holders().map { it.value().location() }.filter { it.namespace() == BluetoothCollars.MOD_ID }
        assertEquals(2, events.size)
        // For each of the mod's two sound events, every file listed under its path in sounds.json
        // must exist as an .ogg. The failure message names the missing file.
        for (file in events.flatMap { sounds.getAsJsonObject(it.path())!!.getAsJsonArray("sounds").map { Identifier.parse(it.asString) } }) {
            assertNotNull(javaClass.classLoader.getResource("assets/${file.namespace()}/sounds/${file.path()}.ogg"), "$file")
        }
        val items = BuiltInRegistries.ITEM.holders().map { it.key().identifier() }.filter { it.namespace() == BluetoothCollars.MOD_ID }
        assertEquals(15, items.size)
        for (item in items) {
            // Each of the 15 mod items needs a model whose layer0 texture exists as a .png under
            // textures.
            val texture = Identifier.parse(Host.json("assets/${item.namespace()}/models/item/${item.path()}.json").getAsJsonObject("textures").get("layer0").asString)
            assertNotNull(javaClass.classLoader.getResource("assets/${texture.namespace()}/textures/${texture.path()}.png"), "$texture")
        }
    }
}
