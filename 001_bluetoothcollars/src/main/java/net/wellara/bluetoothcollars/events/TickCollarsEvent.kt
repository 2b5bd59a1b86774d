/*
 * Enforces every equipped collar's effect on each online player at the start of every server tick.
 * For each stack in the player's Trinkets attachment, it first resets the player's inventory
 * stacks through fixCollars. It then branches on the collar type: tie-down pulls the player back
 * to a stored position, clumsy empties the held slot, crawl forces the swimming pose, and blinding
 * adds or clears endless blindness. The class holds no fields, so all state is re-read from data
 * components each tick.
 */
package net.wellara.bluetoothcollars.events

import eu.pb4.trinkets.api.TrinketsApi
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.collars.BlindingCollar
import net.wellara.bluetoothcollars.items.collars.ClumsyCollar
import net.wellara.bluetoothcollars.items.collars.CrawlCollar
import net.wellara.bluetoothcollars.items.collars.TieDownCollar
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.items.itemdata.OwnerDataComponent
import net.minecraft.core.BlockPos
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.Pose
import net.minecraft.world.item.ItemStack

class TickCollarsEvent : ServerTickEvents.StartTick {
    override fun onStartTick(server: MinecraftServer) {
        for (player in server.playerList.players) {
            TrinketsApi.getAttachment(player).forEach { k, collar ->
                fixCollars(player)

                // TieDownCollar
                if (collar.item is TieDownCollar) {
                    // A missing location falls back to BlockPos.ZERO, which checkTieDownCollarPos
                    // treats as unset.
                    var pos: BlockPos = collar.get(ModDataComponents.LOCATION) ?: BlockPos.ZERO

                    if (checkTieDownCollarPos(pos, player, collar)) player.teleportTo(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble())
                }

                // Clumsy Collar
                if (collar.item is ClumsyCollar) {
                    if (collar.get(ModDataComponents.ACTIVE) == true) {
                        // Passing true drops the whole selected stack, and because this repeats
                        // every tick, anything moved into the hand is thrown out again.
                        player.drop(true)
                        // Resends the selected slot so the client shows it emptied.
                        player.connection.send(player.inventory.createInventoryUpdatePacket(player.inventory.selectedSlot))
                        player.inventory.setChanged()
                    }
                }

                // Crawl Collar
                if (collar.item is CrawlCollar) {
                    if (collar.get(ModDataComponents.ACTIVE) == true) {
                        player.pose = Pose.SWIMMING
                        player.isSwimming = true
                    }
                }

                // Blinding Collar
                if (collar.item is BlindingCollar) {
                    if(collar.get(ModDataComponents.ACTIVE) == true) {
                        // A duration of -1 makes the effect infinite, which is what the removal
                        // branches test to tell it apart from finite blindness.
                        player.addEffect(MobEffectInstance(MobEffects.BLINDNESS, -1))
                    } else {
                        val effect = player.getEffect(MobEffects.BLINDNESS)

                        if(effect?.isInfiniteDuration == true) {
                            player.removeEffect(MobEffects.BLINDNESS)
                        }
                    }
                } else if (!TrinketsApi.getAttachment(player).isEquipped(ModItems.BLINDING_COLLAR)) {
                    val effect = player.getEffect(MobEffects.BLINDNESS)

                    if(effect?.isInfiniteDuration == true) {
                        player.removeEffect(MobEffects.BLINDNESS)
                    }
                }
            }
        }
    }

    /**
     * The limits are squared distances: 9 allows 3 blocks while active and 256 allows 16
     * otherwise. For example, standing 4 blocks away gives 16, which exceeds only the active
     * limit.
     */
    private fun checkTieDownCollarPos(pos: BlockPos, player: ServerPlayer, collar: ItemStack): Boolean {
        if (pos == BlockPos.ZERO) return false

        val distance: Int = if (collar.get<Boolean?>(ModDataComponents.ACTIVE)!!) 9 else 256

        return player.distanceToSqr(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble()) > distance
    }

    private fun fixCollars(player: ServerPlayer) {
        for (itemStack in player.inventory) {
            fixCollarOwnership(itemStack)
            fixActiveComponents(itemStack)

        }
    }

    private fun fixCollarOwnership(itemStack: ItemStack) {
        // Moves the single legacy owner into the list-based OWNER component and then clears it, so
        // this happens once per stack.
        if (itemStack.get(ModDataComponents.OWNER_OLD) != null) {
            itemStack.set(ModDataComponents.OWNER, OwnerDataComponent(listOf(itemStack.get(ModDataComponents.OWNER_OLD)!!)))
            itemStack.set(ModDataComponents.OWNER_OLD, null)
        }
    }

    private fun fixActiveComponents(itemStack: ItemStack) {
        // Clears the flags and location on inventory stacks, so a collar carried there stays
        // inactive with no tie-down point.
        if (itemStack.get<Boolean?>(ModDataComponents.ACTIVE) == true) {
            itemStack.set(ModDataComponents.ACTIVE, false)
        }

        if (itemStack.get<Boolean?>(ModDataComponents.ACTIVE2) == true) {
            itemStack.set(ModDataComponents.ACTIVE2, false)
        }

        if ((itemStack.get<BlockPos?>(ModDataComponents.LOCATION) ?: BlockPos.ZERO) != BlockPos.ZERO) {
            itemStack.set(ModDataComponents.LOCATION, BlockPos.ZERO)
        }
    }
}
