/*
 * Declares item tag keys only. Which items belong to each tag is set by tag data, not here.
 */
package net.wellara.bluetoothcollars.items.itemdata

import net.wellara.bluetoothcollars.BluetoothCollars
import net.minecraft.core.registries.Registries
import net.minecraft.resources.Identifier
import net.minecraft.tags.TagKey
import net.minecraft.world.item.Item

object ModItemTags {
    val COLLARS: TagKey<Item> = TagKey.create(
        Registries.ITEM,
        BluetoothCollars.id("collars")
    )
    val REMOTES: TagKey<Item> = TagKey.create(
        Registries.ITEM,
        BluetoothCollars.id("remotes")
    )
    /**
     * Uses the trinkets namespace instead of the mod's own, so it refers to that library's
     * chest/necklace slot tag.
     */
    val NECKLACES: TagKey<Item> = TagKey.create(
        Registries.ITEM,
        Identifier.fromNamespaceAndPath("trinkets", "chest/necklace")
    )
}
