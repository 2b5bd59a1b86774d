/*
 * Defines a collar whose ACTIVE flag toggles on right click and, while true, shrinks the wearer
 * through trinket attribute modifiers. forEachTrinketModifier first passes on the superclass
 * modifiers, then adds three modifiers for scale, jump strength and movement speed. Each
 * modifier's id comes from the slot identifier, so the modifiers are only reported while the
 * stack's flag is on.
 */
package net.wellara.bluetoothcollars.items.collars

import eu.pb4.trinkets.api.TrinketSlotAccess
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.core.Holder
import net.minecraft.resources.Identifier
import net.minecraft.resources.ResourceKey
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import java.util.function.BiConsumer

class TinyCollar(
    properties: Properties, key: ResourceKey<Item>
): AbstractCollar(
    properties.component(ModDataComponents.ACTIVE, false), key
) {
    override fun rightClick(context: UseOnContext, collar: ItemStack): InteractionResult {
        collar.set(ModDataComponents.ACTIVE, collar.get(ModDataComponents.ACTIVE) != true)
        return InteractionResult.SUCCESS_SERVER
    }

    override fun forEachTrinketModifier(stack: ItemStack, slot: TrinketSlotAccess, entity: LivingEntity, slotIdentifier: Identifier, consumer: BiConsumer<Holder<Attribute>, AttributeModifier>) {
        // Calling super first keeps any modifiers the superclass supplies, and the ones below are
        // added on top.
        super.forEachTrinketModifier(stack, slot, entity, slotIdentifier, consumer)
        // ADD_MULTIPLIED_TOTAL multiplies the final value by (1 + amount), so -0.75 leaves a
        // quarter: a scale of 1.0 becomes 0.25, and a speed of 0.1 becomes 0.025. The id gets a
        // suffix per slot identifier, so the same collar in two slots yields distinct ids.
        val scaleModifier = AttributeModifier(slotIdentifier.withSuffix("bluetooth_collars/scale"), -0.75, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        val jumpModifier = AttributeModifier(slotIdentifier.withSuffix("bluetooth_collars/jump"), -0.75, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        val speedModifier = AttributeModifier(slotIdentifier.withSuffix("bluetooth_collars/speed"), -0.75, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
        // A stack without ACTIVE fails the == true check, so it contributes no extra modifiers.
        if (stack.get(ModDataComponents.ACTIVE) ==  true) {
            consumer.accept(Attributes.SCALE, scaleModifier)
            consumer.accept(Attributes.JUMP_STRENGTH, jumpModifier)
            consumer.accept(Attributes.MOVEMENT_SPEED, speedModifier)
        }
    }

    class TinyRemote(
        properties: Properties
    ): Remote<TinyCollar>(TinyCollar::class.java, properties)
}
