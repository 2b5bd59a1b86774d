/*
 * Defines an advancement criterion trigger that, when called with a player and an item stack,
 * completes each listening criterion whose item predicates accept that stack. The trigger method
 * hands the SimpleCriterionTrigger base a check built from TriggerInstance.matches, and the base
 * applies it to the player's listeners. TriggerInstance's CODEC reads the optional player
 * condition and item list from advancement JSON, and the hasItem helpers build single-predicate
 * criteria in code.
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

class TrinketEquipTrigger : SimpleCriterionTrigger<TrinketEquipTrigger.TriggerInstance>() {
    override fun codec(): Codec<TriggerInstance> = TriggerInstance.CODEC

    /**
     * The base class also tests each instance's player condition, so a criterion completes only
     * when both that condition and matches(item) pass.
     */
    fun trigger(player: ServerPlayer, item: ItemStack) {
        super.trigger(player) { t -> t.matches(item) }
    }

    data class TriggerInstance(
        val playerCondition: Optional<Holder<LootItemCondition>>,
        val predicates: List<ItemPredicate>,
    ) : SimpleCriterionTrigger.SimpleInstance {
        companion object {
            /**
             * The "items" field defaults to an empty list, and an instance built that way never
             * matches because matches returns false when there are no predicates.
             */
            val CODEC: Codec<TriggerInstance> =
                RecordCodecBuilder.create { instance ->
                    instance
                        .group(
                            LootItemCondition.CODEC
                                .optionalFieldOf("player")
                                .forGetter(TriggerInstance::playerCondition),
                            ItemPredicate.CODEC.listOf().optionalFieldOf("items", emptyList()).forGetter(TriggerInstance::predicates),
                        ).apply(instance, ::TriggerInstance)
                }

            /**
             * The player condition is left empty, so any player who triggers with a matching item
             * completes the criterion.
             */
            fun hasItem(item: ItemPredicate): Criterion<TriggerInstance> = ModTriggers.TRINKET_EQUIP_TRIGGER.createCriterion(TriggerInstance(Optional.empty(), listOf(item)))

            /**
             * The predicate accepts exactly this item, with any count and any data components, so
             * a stack of 5 with custom components still matches.
             */
            fun hasItem(item: ItemLike): Criterion<TriggerInstance> =
                hasItem(
                    ItemPredicate(
                        Optional.of(HolderSet.direct(item.asItem().builtInRegistryHolder())),
                        MinMaxBounds.Ints.ANY,
                        DataComponentMatchers.ANY,
                    ),
                )
        }

        // Matches when any of the predicates accepts the equipped item
        fun matches(item: ItemStack): Boolean {
            // The loop stops at the first predicate that accepts the stack, so with two predicates
            // only the first is tested when it already matches.
            for (match in predicates) {
                if (match.test(item)) {
                    return true
                }
            }
            return false
        }

        /**
         * The base trigger reads this to decide whether the player qualifies before matches is
         * tried.
         */
        override fun player(): Optional<Holder<LootItemCondition>> = playerCondition
    }
}
