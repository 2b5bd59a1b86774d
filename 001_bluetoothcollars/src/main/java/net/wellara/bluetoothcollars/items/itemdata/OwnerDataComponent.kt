/*
 * Holds the list of owner UUIDs stored on an item and writes them into the item's tooltip. CODEC
 * saves the list as a record with a single field, and ModDataComponents.OWNER uses it for
 * persistence. addToTooltip names each owner it finds in the client's online player list and
 * reports the rest only as a count.
 */
package net.wellara.bluetoothcollars.items.itemdata

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.UUID
import java.util.function.Consumer
import net.minecraft.client.Minecraft
import net.minecraft.core.UUIDUtil
import net.minecraft.core.component.DataComponentGetter
import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.component.TooltipProvider

data class OwnerDataComponent(val list: List<UUID>) : TooltipProvider {
    companion object {
        /**
         * Encodes as an object with one field named list holding UUIDs, so renaming that field
         * would stop existing saves from decoding.
         */
        val CODEC: Codec<OwnerDataComponent> = RecordCodecBuilder.create { instance ->
            instance.group(
                Codec.list(UUIDUtil.CODEC).fieldOf("list").forGetter(OwnerDataComponent::list)
            ).apply(instance, ::OwnerDataComponent)
        }
    }

    override fun addToTooltip(
        context: Item.TooltipContext,
        consumer: Consumer<Component>,
        flag: TooltipFlag,
        components: DataComponentGetter
    ) {
        // An empty list stops after the none line, so the offline count below is never shown as
        // zero.
        if (list.isEmpty()) {
            consumer.accept(Component.translatable("bluetooth_collars.tooltip.owners_none"))
            return
        }
        consumer.accept(Component.translatable("bluetooth_collars.tooltip.owners_base"))
        var ownersShown = 0
        // With no client connection the loop sees an empty list, so every owner is counted as
        // offline.
        for (player in Minecraft.getInstance().connection?.onlinePlayers ?: emptyList()) {
            if (list.contains(player.profile.id)) {
                consumer.accept(
                    Component.translatable(
                        "bluetooth_collars.tooltip.owner",
                        player.profile.name
                    )
                )
                ownersShown++
            }
        }
        // Owners not in the online player list are only counted
        if (ownersShown < list.size) {
            // Three stored owners with one online give one name line and an offline count of 2. A
            // UUID stored twice is named once and its extra copy counts as offline.
            consumer.accept(
                Component.translatable(
                    "bluetooth_collars.tooltip.owners_offline",
                    list.size - ownersShown
                )
            )
        }
    }
}
