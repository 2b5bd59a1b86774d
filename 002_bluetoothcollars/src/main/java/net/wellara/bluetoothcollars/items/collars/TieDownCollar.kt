/*
 * Implements a tether collar. A click on a block stores a standing position in LOCATION and arms
 * ACTIVE, and a shift-click also sets ACTIVE2 for a shorter leash. Each tickPlayer call pulls the
 * given player back to the stored spot once they are past the range. Clicks write these three
 * components onto the collar stack and the tick reads them back, so the stack is the only state
 * shared between the handlers.
 */
package net.wellara.bluetoothcollars.items.collars

import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

class TieDownCollar (properties: Properties, key: ResourceKey<Item>) : AbstractCollar(
    properties
        .component(ModDataComponents.LOCATION, BlockPos.ZERO)
        .component(ModDataComponents.ACTIVE, false)
        .component(ModDataComponents.ACTIVE2, false), key
) {
    class TieDownRemote (properties: Item.Properties) : Remote<TieDownCollar> (TieDownCollar::class.java, properties);

    override fun rightClick(
        context: UseOnContext,
        collar: ItemStack,
        pet: ServerPlayer
    ): InteractionResult {
        // ACTIVE2 is cleared first so a plain click always leaves the short leash off;
        // shiftRightClick sets it again afterwards.
        collar.set(ModDataComponents.ACTIVE2, false);
        val world = context.level
        val blockPos = context.clickedPos
        val location = findLocation(world, blockPos);
        // Clicking the position that is already stored disarms the collar instead of re-arming it,
        // and an unusable spot also disarms it. Example: with (5,64,5) stored, clicking the floor
        // at (5,63,5) yields (5,64,5), so ACTIVE is set to false.
        if (collar.get(ModDataComponents.LOCATION) != location.first && location.second) {
            collar.set(ModDataComponents.LOCATION, location.first);
            collar.set(ModDataComponents.ACTIVE, true);
        }else{
            collar.set(ModDataComponents.ACTIVE, false);
        }

        return InteractionResult.SUCCESS_SERVER;
    }

    override fun shiftRightClick(
        context: UseOnContext,
        collar: ItemStack,
        pet: ServerPlayer
    ): InteractionResult {
        val ret = rightClick(context, collar, pet);
        // This must run after rightClick, which clears ACTIVE2, so the short leash is set even
        // when the click disarmed the collar.
        collar.set(ModDataComponents.ACTIVE2, true);
        return ret;
    }

    override fun tickPlayer(collar: ItemStack, player: ServerPlayer) {
        super.tickPlayer(collar, player);
        val pos: BlockPos? = collar.get(ModDataComponents.LOCATION);
        if (checkTieDownCollarPos(pos, player, collar)){
            // pos cannot be null here, because the check returns true only for a non-null
            // position; the +0.5 centres the player horizontally on the block.
            player.teleportTo(pos!!.x + 0.5,pos.y.toDouble(),pos.z + 0.5);
        }
    }

    /**
     * Finds where a player can stand for a clicked block. It returns the block itself if it is not
     * a full collision cube, otherwise the block above. If both are full, it returns ZERO with
     * false.
     */
    private fun findLocation(world: Level, blockPos: BlockPos): Pair<BlockPos, Boolean> {
        if (world.getBlockState(blockPos).isCollisionShapeFullBlock(world, blockPos)) {
            if (world.getBlockState(blockPos.above()).isCollisionShapeFullBlock(world, blockPos.above())) {
                return Pair(BlockPos.ZERO, false);
            }
            return Pair(blockPos.above(), true);
        }else{
            return Pair(blockPos, true);
        }
    }

    private fun checkTieDownCollarPos(pos: BlockPos?, player: ServerPlayer, collar: ItemStack): Boolean {
        if (collar.get(ModDataComponents.ACTIVE) == true && pos != null){
            val shortLeash = collar.get(ModDataComponents.ACTIVE2);
            // Both thresholds are compared against squared distance: 9 means more than 3 blocks
            // away, and 256 means more than 16.
            val range : Int = if (shortLeash!!) 9 else 256;
            // Distance is measured to the block's minimum corner, while the teleport targets the
            // horizontal centre.
            return player.distanceToSqr(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble()) > range;
        }
        return false;
    }

}
