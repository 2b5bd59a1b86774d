/*
 * Stores one on/off flag on an item and saves it through CODEC under the key "bell". When the flag
 * is true it adds one yellow translated line to the item's tooltip; when it is false it adds
 * nothing.
 */
package net.wellara.bluetoothcollars.items.itemdata

import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.core.component.DataComponentGetter
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.TextColor
import net.minecraft.world.item.Item
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.item.component.TooltipProvider
import java.util.function.Consumer

data class BellDataComponent(val bell: Boolean) : TooltipProvider {

    override fun addToTooltip(
        context: Item.TooltipContext,
        consumer: Consumer<Component>,
        flag: TooltipFlag,
        components: DataComponentGetter
    ) {
        // Only a true flag adds a line, so a stack holding BellDataComponent(false) shows the same
        // tooltip as one without the component.
        if (bell)
            consumer.accept(Component.translatable("bluetooth_collars.tooltip.bell").withColor(TextColor.YELLOW))
    }

    companion object {
        /**
         * Encodes as an object with one boolean field "bell", and decodes by passing that field to
         * the constructor.
         */
        val CODEC: Codec<BellDataComponent> =
            RecordCodecBuilder.create {
                it.group(
                    Codec.BOOL.fieldOf("bell").forGetter(BellDataComponent::bell)
                ).apply(it, ::BellDataComponent)
            }
    }

}
