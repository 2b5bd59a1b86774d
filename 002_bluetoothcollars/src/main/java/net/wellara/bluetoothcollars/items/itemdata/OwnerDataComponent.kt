/*
 * Holds a list of owner UUIDs for an item, saved through CODEC under the key "list", and turns it
 * into tooltip lines. It first writes a header chosen by the number of owners. It then names each
 * owner found among the players the client connection lists as online. Finally it writes one grey
 * italic line counting the rest as offline.
 */
package net.wellara.bluetoothcollars.items.itemdata

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import java.util.UUID
import java.util.function.Consumer
import net.minecraft.ChatFormatting
import net.minecraft.client.Minecraft
import net.minecraft.core.UUIDUtil
import net.minecraft.core.component.DataComponentGetter
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextColor
import net.minecraft.world.item.Item
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.component.TooltipProvider

data class OwnerDataComponent(val list: List<UUID>) : TooltipProvider {
    companion object {
        val CODEC: Codec<OwnerDataComponent> =
            RecordCodecBuilder.create {
                it.group(
                    Codec.list(UUIDUtil.CODEC).fieldOf("list").forGetter(OwnerDataComponent::list)
                ).apply(it, ::OwnerDataComponent)
            }
    }

    override fun addToTooltip(
        context: Item.TooltipContext,
        consumer: Consumer<Component>,
        flag: TooltipFlag,
        components: DataComponentGetter
    ) {

        // An empty list shows only the "none" line and returns before any lookup; sizes 1 and 2 or
        // more pick the singular or plural header.
        if (list.isEmpty()) {
            consumer.accept(Component.translatable("bluetooth_collars.tooltip.owners_none"))
            return
        } else if (list.size == 1) {
            consumer.accept(Component.translatable("bluetooth_collars.tooltip.owners_singular"))
        } else {
            consumer.accept(Component.translatable("bluetooth_collars.tooltip.owners_plural"))
        }

        // Counts matched online players, which is later compared with list.size to find how many
        // owners are offline.
        var ownersShown = 0

        // With no client connection this block is skipped and ownersShown stays 0, so every owner
        // is reported as offline.
        Minecraft.getInstance().connection?.onlinePlayers?.let { players ->
            for (playerInfo in players) {
                if (list.contains(playerInfo.profile.id)) {
                    consumer.accept(Component.translatable("bluetooth_collars.tooltip.owner", playerInfo.profile.name))
                    ++ownersShown
                }
            }
        }

        // For example, with three owners and one of them online, ownersShown is 1, so 3 - 1 = 2
        // and the plural line receives the number 2.
        if (ownersShown < list.size) {
            if (list.size - ownersShown == 1) consumer.accept(Component.translatable("bluetooth_collars.tooltip.owners_offline_singular").withColor(TextColor.GRAY).withStyle(ChatFormatting.ITALIC))
            else consumer.accept(Component.translatable("bluetooth_collars.tooltip.owners_offline_plural", list.size - ownersShown).withColor(TextColor.GRAY).withStyle(ChatFormatting.ITALIC))
        }

    }

}
