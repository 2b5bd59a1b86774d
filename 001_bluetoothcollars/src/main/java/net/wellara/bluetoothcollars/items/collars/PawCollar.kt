/*
 * Defines a collar that carries two independent flags, ACTIVE and ACTIVE2, both false on new
 * stacks. A plain right click toggles ACTIVE and a shift right click toggles ACTIVE2, and neither
 * touches the other flag.
 */
package net.wellara.bluetoothcollars.items.collars

import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.minecraft.resources.ResourceKey
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext

class PawCollar(
    properties: Properties, key: ResourceKey<Item>
): AbstractCollar(
    properties.component(ModDataComponents.ACTIVE, false)
        .component(ModDataComponents.ACTIVE2, false), key
) {
    override fun rightClick(context: UseOnContext, collar: ItemStack): InteractionResult {
        // The == false check gives true only when ACTIVE is present and false, so a stack lacking
        // the component gets false here, not true.
        collar.set(ModDataComponents.ACTIVE, collar.get(ModDataComponents.ACTIVE) == false)
        return InteractionResult.SUCCESS_SERVER
    }

    override fun shiftRightClick(context: UseOnContext, collar: ItemStack): InteractionResult {
        // This works like rightClick but acts only on ACTIVE2, so both flags can be on at once.
        collar.set(ModDataComponents.ACTIVE2, collar.get(ModDataComponents.ACTIVE2) == false)
        return InteractionResult.SUCCESS_SERVER
    }

    class PawRemote(
        properties: Properties
    ): Remote<PawCollar>(PawCollar::class.java, properties)
}
