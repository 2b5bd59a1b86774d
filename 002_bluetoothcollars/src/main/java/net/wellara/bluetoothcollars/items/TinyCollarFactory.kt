/*
 * A function object that builds a TinyCollar from item properties and a registry key, for use
 * wherever such a function is expected.
 */
package net.wellara.bluetoothcollars.items

import net.wellara.bluetoothcollars.items.collars.TinyCollar
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item

internal object TinyCollarFactory : (Item.Properties, ResourceKey<Item>) -> TinyCollar {
    override fun invoke(
        properties: Item.Properties,
        key: ResourceKey<Item>
    ): TinyCollar = TinyCollar(properties, key)
}
