/*
 * A function object that builds a PawCollar from item properties and a registry key, for use
 * wherever such a function is expected.
 */
package net.wellara.bluetoothcollars.items

import net.wellara.bluetoothcollars.items.collars.PawCollar
import net.minecraft.resources.ResourceKey
import net.minecraft.world.item.Item

internal object PawCollarFactory : (Item.Properties, ResourceKey<Item>) -> PawCollar {
    override fun invoke(
        properties: Item.Properties,
        key: ResourceKey<Item>
    ) = PawCollar(properties, key)
}
