/*
 * Provides a collar that acts only at the moment its remote is clicked, with no per-tick override
 * beyond the bell. Each click toggles ACTIVE and sets the wearer's gravity to match.
 */
package net.wellara.bluetoothcollars.items.collars

import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.phys.Vec3

class FrozenCollar(properties: Properties, key: ResourceKey<Item>): AbstractCollar(properties.component(ModDataComponents.ACTIVE, false), key) {
    override fun rightClick(
        context: UseOnContext,
        collar: ItemStack,
        pet: ServerPlayer
    ): InteractionResult {
        // A missing flag counts as off, so the first click freezes the wearer.
        collar.set(ModDataComponents.ACTIVE, collar.get(ModDataComponents.ACTIVE) != true)
        // The flag is read again after the toggle, so gravity is turned off exactly when the flag
        // is now on.
        pet.isNoGravity = collar.get(ModDataComponents.ACTIVE) == true
        // Motion is cleared on both freezing and unfreezing, so the wearer neither keeps drifting
        // nor carries stored velocity away.
        pet.deltaMovement = Vec3.ZERO

        return InteractionResult.SUCCESS_SERVER
    }

    class FrozenRemote(properties: Properties): Remote<FrozenCollar>(FrozenCollar::class.java, properties)
}
