/*
 * A function object that turns item properties into a PawRemote bound to PawCollar.
 */
package net.wellara.bluetoothcollars.items

import net.wellara.bluetoothcollars.items.collars.PawCollar
import net.minecraft.world.item.Item

internal object PawRemoteFactory : (Item.Properties) -> PawCollar.PawRemote {
    override fun invoke(properties: Item.Properties) = PawCollar.PawRemote(properties)
}
