/*
 * A function object that builds a TieDownCollar from item properties and a registry key, for use
 * wherever such a function is expected.
 */
package net.wellara.bluetoothcollars.items

import net.wellara.bluetoothcollars.items.collars.TieDownCollar
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item

internal object TieDownCollarFactory : (Item.Properties, ResourceKey<Item>) -> TieDownCollar {
    override fun invoke(
        properties: Item.Properties,
        key: ResourceKey<Item>
    ) = TieDownCollar(properties, key)
}
