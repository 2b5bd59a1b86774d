/*
 * Generates two advancement definitions at data-generation time. Each is granted when the player's
 * inventory comes to hold any item in one of the mod's item tags: remotes for one and collars for
 * the other. Both sit under the vanilla husbandry root, which is referenced through a placeholder
 * rather than built here. Their title and description keys are the ones the English language
 * provider fills in.
 */
package net.wellara.bluetoothcollars.datagen

import net.wellara.bluetoothcollars.BluetoothCollars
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

class AdvancementDataGen(
    output: net.fabricmc.fabric.api.datagen.v1.FabricPackOutput,
    registryLookup: CompletableFuture<HolderLookup.Provider>
) : net.fabricmc.fabric.api.datagen.v1.provider.FabricAdvancementProvider(output, registryLookup) {

    override fun generateAdvancement(
        registryLookup: HolderLookup.Provider,
        consumer: Consumer<AdvancementHolder>
    ) {
        // The item registry comes from the snapshot passed in, and lookupOrThrow fails generation
        // if it is absent. The tag-based predicates below need it to resolve the ModItemTags
        // entries.
        val itemRegistry = registryLookup.lookupOrThrow(Registries.ITEM)
        // The three trailing booleans are showToast, announceChat and hidden. With true, true,
        // false the advancement pops a toast, is announced in chat, and is visible before it is
        // earned. Holding any item tagged as a remote completes it.
        val collarSomeone = Advancement.Builder.advancement()
            .display(
                ModItems.TIED_DOWN_REMOTE,
                Component.translatable("advancement.bluetooth_collars.collar_someone.name"),
                Component.translatable("advancement.bluetooth_collars.collar_someone.description"),
                Identifier.withDefaultNamespace("gui/advancements/backgrounds/adventure"), AdvancementType.TASK,
                true, true, false
            )
            .addCriterion(
                "collar_someone", InventoryChangeTrigger.TriggerInstance.hasItems(
                    ItemPredicate.Builder.item().of(itemRegistry, ModItemTags.REMOTES).build()
                )
            )
            .parent(createPlaceholder(Identifier.withDefaultNamespace("husbandry/root")))
            .save(consumer, BluetoothCollars.id("collar_someone"))

        // Same layout as the advancement above, but it is earned by holding any item tagged as a
        // collar, and it uses the tied-down collar as its icon.
        val getCollared = Advancement.Builder.advancement()
            .display(
                ModItems.TIED_DOWN_COLLAR,
                Component.translatable("advancement.bluetooth_collars.get_collared.name"),
                Component.translatable("advancement.bluetooth_collars.get_collared.description"),
                Identifier.withDefaultNamespace("gui/advancements/backgrounds/adventure"), AdvancementType.TASK,
                true, true, false
            )
            .addCriterion(
                "get_collared", InventoryChangeTrigger.TriggerInstance.hasItems(
                    ItemPredicate.Builder.item().of(itemRegistry, ModItemTags.COLLARS).build()
                )
            )
            .parent(createPlaceholder(Identifier.withDefaultNamespace("husbandry/root")))
            .save(consumer, BluetoothCollars.id("get_collared"))
    }
}
