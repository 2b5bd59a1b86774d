/*
 * A function object that turns item properties into a TieDownRemote, which targets TieDownCollar.
 */
package net.wellara.bluetoothcollars.items

import net.wellara.bluetoothcollars.items.collars.TieDownCollar
import net.minecraft.world.item.Item

internal object TieDownRemoteFactory : (Item.Properties) -> TieDownCollar.TieDownRemote {
    override fun invoke(properties: Item.Properties) = TieDownCollar.TieDownRemote(properties)
}
