/*
 * Defines a collar that stores a block position in LOCATION (starting at BlockPos.ZERO) together
 * with an ACTIVE flag. A right click picks a spot from the clicked block and either stores it or
 * clears it. A shift right click does the same work and then sets ACTIVE to true.
 */
package net.wellara.bluetoothcollars.items.collars

import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceKey
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

class TieDownCollar(
    properties: Properties, key: ResourceKey<Item>
): AbstractCollar(
    properties.component(ModDataComponents.LOCATION, BlockPos.ZERO)
        .component(ModDataComponents.ACTIVE, false), key
) {
    override fun rightClick(context: UseOnContext, collar: ItemStack): InteractionResult {
        // A plain right click always turns ACTIVE off, whatever the outcome below.
        collar.set(ModDataComponents.ACTIVE, false)
        val level = context.level
        val pos = context.clickedPos
        // For example, if LOCATION holds (3,64,5) and that same non-full block is clicked again,
        // the match resets it to ZERO. When both candidate blocks are solid, location is ZERO, so
        // LOCATION also ends up ZERO.
        val location = findLocation(level, pos)
        // Clicking the stored location again clears it
        if (collar.get(ModDataComponents.LOCATION) == location) collar.set(ModDataComponents.LOCATION, BlockPos.ZERO)
        else collar.set(ModDataComponents.LOCATION, location)
        return InteractionResult.SUCCESS_SERVER
    }

    override fun shiftRightClick(context: UseOnContext, collar: ItemStack): InteractionResult {
        val result = rightClick(context, collar)
        // This must run after rightClick, because rightClick has just reset ACTIVE to false.
        collar.set(ModDataComponents.ACTIVE, true)
        return result
    }

    // Uses the clicked block, or the one above it if solid; ZERO when both are solid
    private fun findLocation(level: Level, pos: BlockPos): BlockPos {
        return if (level.getBlockState(pos).isCollisionShapeFullBlock(level, pos)) {
            if (level.getBlockState(pos.above()).isCollisionShapeFullBlock(level, pos.above())) BlockPos.ZERO
            else pos.above()
        }
        else pos
    }
    class TieDownRemote(
        properties: Properties
    ): Remote<TieDownCollar>(TieDownCollar::class.java, properties)
}
