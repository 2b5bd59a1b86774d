/*
 * Generates the mod's three advancements at data-generation time. Two of them hang under the
 * vanilla husbandry root: one is earned by holding any remote, and the other by equipping any
 * collar through the custom trinket trigger. The third is a child of the collar advancement and
 * needs every collar effect to be activated once. The title and description keys used here must
 * match the ones that LanguageENUSDataGen writes, or players see raw keys.
 */
package net.wellara.bluetoothcollars.datagen

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput
import net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider
import net.wellara.bluetoothcollars.BluetoothCollars
import net.wellara.bluetoothcollars.events.CollarActivateTrigger
import net.wellara.bluetoothcollars.events.TrinketEquipTrigger
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModItemTags
import net.minecraft.advancements.Advancement
import net.minecraft.advancements.AdvancementHolder
import net.minecraft.advancements.AdvancementType
import net.minecraft.advancements.predicates.ItemPredicate
import net.minecraft.advancements.triggers.InventoryChangeTrigger
import net.minecraft.core.HolderLookup
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import java.util.concurrent.CompletableFuture
import java.util.function.Consumer

class AdvancementDataGen(output: FabricPackOutput, registryLookup: CompletableFuture<HolderLookup.Provider>) :
    FabricAdvancementProvider(output, registryLookup) {

    override fun generateAdvancement(registryLookup: HolderLookup.Provider, consumer: Consumer<AdvancementHolder>) {
        // This lookup throws if the provider lacks the item registry, and it is needed to resolve
        // the REMOTES and COLLARS tags below.
        val itemLookup = registryLookup.lookupOrThrow(Registries.ITEM)

        // The criterion is met once an inventory change leaves the player holding any item tagged
        // as a remote. createPlaceholder refers to husbandry/root by its id without generating
        // that advancement again. The three booleans after TASK show a toast, announce the
        // advancement in chat and keep it visible; the other two advancements use the same
        // settings.
        val collarSomeone = Advancement.Builder.advancement()
            .display(
                ModItems.TIED_DOWN_REMOTE,
                Component.translatable("advancement.bluetooth_collars.collar_someone.name"),
                Component.translatable("advancement.bluetooth_collars.collar_someone.description"),
                AdvancementType.TASK,
                true,
                true,
                false,
            ).addCriterion(
                "collar_someone",
                InventoryChangeTrigger.TriggerInstance.hasItems(
                    ItemPredicate.Builder.item().of(itemLookup, ModItemTags.REMOTES).build(),
                ),
            )
            .parent(FabricAdvancementProvider.createPlaceholder(Identifier.withDefaultNamespace("husbandry/root")))
            .save(consumer, BluetoothCollars.id("collar_someone"))

        // The criterion is matched by the mod's TrinketEquipTrigger against any item in the
        // COLLARS tag. save returns the holder, which is kept so the experimental advancement can
        // name it as its parent.
        val getCollared = Advancement.Builder.advancement()
            .display(
                ModItems.TIED_DOWN_COLLAR,
                Component.translatable("advancement.bluetooth_collars.get_collared.name"),
                Component.translatable("advancement.bluetooth_collars.get_collared.description"),
                AdvancementType.TASK,
                true,
                true,
                false,
            ).addCriterion(
                "get_collared",
                TrinketEquipTrigger.TriggerInstance.hasItem(
                    ItemPredicate.Builder
                        .item().of(itemLookup, ModItemTags.COLLARS).build(),
                ),
            )
            .parent(FabricAdvancementProvider.createPlaceholder(Identifier.withDefaultNamespace("husbandry/root")))
            .save(consumer, BluetoothCollars.id("get_collared"))

        // No explicit requirements are given, so the builder treats every criterion as required
        // and all seven CollarActivateTrigger criteria, one per collar item, must be met. A new
        // collar only counts toward this advancement once a criterion for it is added here.
        // Criterion names are the keys stored in player progress.
        val experimental = Advancement.Builder.advancement()
            .display(
                ModItems.TINY_COLLAR,
                Component.translatable("advancement.bluetooth_collars.experimental.name"),
                Component.translatable("advancement.bluetooth_collars.experimental.description"),
                AdvancementType.TASK,
                true,
                true,
                false,
            ).addCriterion(
                "tied_down_collar",
                CollarActivateTrigger.TriggerInstance.ofItem(ModItems.TIED_DOWN_COLLAR)
            ).addCriterion(
                "clumsy_collar",
                CollarActivateTrigger.TriggerInstance.ofItem(ModItems.CLUMSY_COLLAR)
            ).addCriterion(
                "crawl_collar",
                CollarActivateTrigger.TriggerInstance.ofItem(ModItems.CRAWL_COLLAR)
            ).addCriterion(
                "paw_collar",
                CollarActivateTrigger.TriggerInstance.ofItem(ModItems.PAW_COLLAR)
            ).addCriterion(
                "tiny_collar",
                CollarActivateTrigger.TriggerInstance.ofItem(ModItems.TINY_COLLAR)
            ).addCriterion(
                "blinding_collar",
                CollarActivateTrigger.TriggerInstance.ofItem(ModItems.BLINDING_COLLAR)
            ).addCriterion(
                "frozen_collar",
                CollarActivateTrigger.TriggerInstance.ofItem(ModItems.FROZEN_COLLAR)
            )
            .parent(getCollared)
            .save(consumer, BluetoothCollars.id("experimental"))
    }
}
