/*
 * Provides a collar whose remote toggles an ACTIVE flag on it; while the flag is set, the wearer
 * is given blindness each tick. Shift-clicking the remote does the same as a plain click, and
 * BlindingRemote binds the generic remote to this class.
 */
package net.wellara.bluetoothcollars.items.collars

import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionResult
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext

/**
 * ACTIVE starts as false on every new stack.
 */
class BlindingCollar(properties: Properties, key: ResourceKey<Item>) : AbstractCollar(properties.component(ModDataComponents.ACTIVE, false), key) {

    override fun rightClick(
        context: UseOnContext,
        collar: ItemStack,
        pet: ServerPlayer
    ): InteractionResult {
        // A missing value counts as off, so the first click always switches the flag on.
        collar.set(ModDataComponents.ACTIVE, collar.get(ModDataComponents.ACTIVE) != true)

        return InteractionResult.SUCCESS_SERVER
    }

    override fun tickPlayer(collar: ItemStack, player: ServerPlayer) {
        super.tickPlayer(collar, player)

        // The effect has a duration of -1 and is reapplied on every tick while the flag stays set.
        if (collar.get(ModDataComponents.ACTIVE) == true) player.addEffect(MobEffectInstance(MobEffects.BLINDNESS, -1))
    }

    class BlindingRemote(properties: Properties) : Remote<BlindingCollar>(BlindingCollar::class.java, properties)

}
