/*
 * A function object that turns item properties into a TinyRemote bound to TinyCollar.
 */
package net.wellara.bluetoothcollars.items

import net.wellara.bluetoothcollars.items.collars.TinyCollar
import net.minecraft.world.item.Item

internal object TinyRemoteFactory : (Item.Properties) -> TinyCollar.TinyRemote {
    override fun invoke(properties: Item.Properties) = TinyCollar.TinyRemote(properties)
}
