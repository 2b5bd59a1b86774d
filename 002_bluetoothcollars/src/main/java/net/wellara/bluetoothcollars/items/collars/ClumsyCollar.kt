/*
 * Provides a collar whose remote toggles an ACTIVE flag on it. While the flag is set, the wearer
 * drops the item in the selected hotbar slot on every tick. The server then resends that slot to
 * the client. Shift-clicking the remote acts like a plain click, and ClumsyRemote binds the
 * generic remote to this class.
 */
package net.wellara.bluetoothcollars.items.collars

import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext

class ClumsyCollar(properties: Properties, key: ResourceKey<Item>): AbstractCollar(properties.component(ModDataComponents.ACTIVE, false), key) {

    override fun rightClick(
        context: UseOnContext,
        collar: ItemStack,
        pet: ServerPlayer
    ): InteractionResult {
        // Null counts as off, so the first click switches the flag on.
        collar.set(ModDataComponents.ACTIVE, collar.get(ModDataComponents.ACTIVE) != true)

        return InteractionResult.SUCCESS_SERVER
    }

    override fun tickPlayer(collar: ItemStack, player: ServerPlayer) {
        super.tickPlayer(collar, player)

        if (collar.get(ModDataComponents.ACTIVE) == true) {
            // Passing true drops the whole selected stack, not a single item, and this repeats on
            // each tick the flag stays on.
            player.drop(true)
            // Sends the selected slot again so the client shows it emptied, since the drop itself
            // changes only the server-side inventory.
            player.connection.send(player.inventory.createInventoryUpdatePacket(player.inventory.selectedSlot))
            player.inventory.setChanged()
        }
    }

    class ClumsyRemote(properties: Properties) : Remote<ClumsyCollar>(ClumsyCollar::class.java, properties)
}
