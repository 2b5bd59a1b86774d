/*
 * Provides an advancement criterion that succeeds for a player when a given item stack passes any
 * of its item predicates. The codec reads an optional "player" condition and an "items" predicate
 * list from JSON into a TriggerInstance. Calling trigger makes the inherited
 * SimpleCriterionTrigger logic run matches on each instance the player listens for. The companion
 * factories build criteria from the instance registered in ModTriggers.
 */
package net.wellara.bluetoothcollars.events

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.advancements.predicates.DataComponentMatchers
import net.minecraft.advancements.predicates.ItemPredicate
import net.minecraft.advancements.predicates.MinMaxBounds
import net.minecraft.advancements.triggers.Criterion
import net.minecraft.advancements.triggers.SimpleCriterionTrigger
import net.minecraft.core.Holder
import net.minecraft.core.HolderSet
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.ItemLike
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition
import java.util.Optional

class CollarActivateTrigger: SimpleCriterionTrigger<CollarActivateTrigger.TriggerInstance>() {
    override fun codec(): Codec<TriggerInstance> {
        return TriggerInstance.CODEC
    }

    fun trigger(player: ServerPlayer, item: ItemStack) {
        // The base class checks each instance's player condition, and this lambda adds the item
        // check; progress is granted only where both pass.
        trigger(player) {triggerInstance: TriggerInstance -> triggerInstance.matches(item)  }
    }

    data class TriggerInstance(
        val playerCondition: Optional<Holder<LootItemCondition>>,
        val predicates: List<ItemPredicate>)
        : SimpleInstance{

        override fun player(): Optional<Holder<LootItemCondition>>{
            return playerCondition
        }

        fun matches(item: ItemStack): Boolean {
            // With an empty list, any returns false, so an instance decoded without "items" never
            // matches.
            return predicates.any { predicate: ItemPredicate -> predicate.test(item) }
        }

        companion object {
            val CODEC: Codec<TriggerInstance> = RecordCodecBuilder.create { i: RecordCodecBuilder.Instance<TriggerInstance> ->
                i.group(LootItemCondition.CODEC.optionalFieldOf("player")
                        .forGetter(TriggerInstance::playerCondition),
                    ItemPredicate.CODEC.listOf().optionalFieldOf("items", emptyList())
                        .forGetter(TriggerInstance::predicates)
                )
                    .apply(i, ::TriggerInstance)
            }

            fun hasItem(item: ItemPredicate) : Criterion<TriggerInstance> {
                // This uses the registered trigger object, so ModTriggers must be initialised
                // first.
                return ModTriggers.COLLAR_ACTIVATE_TRIGGER.createCriterion(
                    TriggerInstance(Optional.empty(), listOf(item)))
            }

            fun ofItem(item: ItemLike): Criterion<TriggerInstance> {
                return hasItem(
                    ItemPredicate(
                        Optional.of(HolderSet.direct(item.asItem().builtInRegistryHolder())),
                        MinMaxBounds.Ints.ANY,
                        DataComponentMatchers.ANY
                    )
                )
            }
        }
    }
}
