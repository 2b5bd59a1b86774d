/*
 * Runs at the start of every server tick for each online player. It resets activity flags on
 * inventory items and removes infinite blindness or no-gravity unless the matching collar requires
 * them. Then, for each equipped trinket that is an AbstractCollar, it moves old owner data into
 * the new format, fires the equip trigger and lets the collar tick. Deblinding reads the blinding
 * collar's ACTIVE flag before that collar ticks, so it sees the value left over from the previous
 * tick.
 */
package net.wellara.bluetoothcollars.events

import eu.pb4.trinkets.api.TrinketsApi
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.collars.AbstractCollar
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.items.itemdata.ModItemTags
import net.wellara.bluetoothcollars.items.itemdata.OwnerDataComponent
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.item.ItemStack

class TickCollarsEvent : ServerTickEvents.StartTick {
    override fun onStartTick(server: MinecraftServer) {
        for(player in server.playerList.players) {
            fixItems(player)
            deblind(player)
            activateGravity(player)
            TrinketsApi.getAttachment(player).forEach { _, collar ->
                if (collar.item !is AbstractCollar) return@forEach

                fixCollarOwnership(collar)
                checkGetCollaredFunction(player, collar)
                (collar.item as AbstractCollar).tickPlayer(collar, player)
            }
        }
    }

    private fun fixItems(player: ServerPlayer){
        for(itemStack in player.inventory) {
            fixActiveComponents(itemStack)
        }
    }

    private fun fixCollarOwnership(itemStack: ItemStack){
        // Transfer data from the old data component to the new one, allowing for multiple owners.
        @Suppress("DEPRECATION")
        if(itemStack.get(ModDataComponents.OWNER_OLD) != null) {
            itemStack[ModDataComponents.OWNER] = OwnerDataComponent(
                listOf(itemStack[ModDataComponents.OWNER_OLD]!!))
            // Setting null removes the old component, so this migration runs only once per stack.
            itemStack[ModDataComponents.OWNER_OLD] = null
        }
    }


    private fun fixActiveComponents(itemStack: ItemStack){
        // Any inventory stack flagged true is cleared at every tick start.
        if(itemStack[ModDataComponents.ACTIVE] == true) itemStack[ModDataComponents.ACTIVE] = false
        if(itemStack[ModDataComponents.ACTIVE2] == true) itemStack[ModDataComponents.ACTIVE2] = false

        // Stacks without the collar tag lose their location data.
        if(!itemStack.`is`(ModItemTags.COLLARS)){
            itemStack.remove(ModDataComponents.LOCATION)
        }
    }

    private fun deblind(player: ServerPlayer){
        // Make sure you don't stay permanently blinded unless an active blinding collar is equipped.
        val effect = player.getEffect(MobEffects.BLINDNESS)
        // Only infinite-duration blindness is touched, so timed blindness runs its course.
        if (effect?.isInfiniteDuration == true) {
            // Blindness is removed when no blinding collar is equipped, or when the first equipped
            // one has ACTIVE false or missing; short-circuiting means first() only runs when one
            // is equipped.
            if (!TrinketsApi.getAttachment(player).isEquipped(ModItems.BLINDING_COLLAR) ||
                TrinketsApi.getAttachment(player).equipped(ModItems.BLINDING_COLLAR, false)
                    .first().get()[ModDataComponents.ACTIVE] != true
            ) player.removeEffect(MobEffects.BLINDNESS)
        }
    }

    private fun activateGravity(player: ServerPlayer){
        // Restore gravity unless a frozen collar is equipped.
        if(!TrinketsApi.getAttachment(player).isEquipped(ModItems.FROZEN_COLLAR)){
            // This runs every tick, so without a frozen collar any no-gravity flag is cleared
            // again, whatever set it.
            player.setNoGravity(false)
        }
    }

    private fun checkGetCollaredFunction(player: ServerPlayer, collar: ItemStack) {
        // This fires on every tick for each equipped collar, not just when it is first put on.
        ModTriggers.TRINKET_EQUIP_TRIGGER.trigger(player, collar)
    }
}
