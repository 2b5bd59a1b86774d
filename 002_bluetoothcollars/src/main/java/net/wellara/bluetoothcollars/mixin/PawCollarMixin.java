/*
 * Blocks the local player's attack and use inputs while a worn paw collar has the matching flag
 * set: ACTIVE2 for attack and ACTIVE for use. It runs at the head of Minecraft.handleKeybinds, so
 * pending clicks are drained before the vanilla key handling reads them.
 */
package net.wellara.bluetoothcollars.mixin;

import eu.pb4.trinkets.api.TrinketsApi;

import net.wellara.bluetoothcollars.items.ModItems;
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class PawCollarMixin {

    @Shadow @Final public Options options;

    @Shadow
    public static Minecraft getInstance() {throw new UnsupportedOperationException("Implemented via mixin");}

    @Inject(method = "handleKeybinds", at = @At("HEAD"))
    public void handleKeybindsInjection(CallbackInfo ci) {

        //not wearing a PawCollar?
        if (!TrinketsApi.getAttachment(getInstance().player).isEquipped(ModItems.INSTANCE.getPAW_COLLAR())) {
            return;
        }

        ItemStack collar = TrinketsApi.getAttachment(getInstance().player).findFirst(ModItems.INSTANCE.getPAW_COLLAR(), false).get().get();

        // The collar flag is tested first, so no clicks are consumed when it is off; otherwise
        // each queued click is consumed and the key is forced up until none remain.
        while (collar.get(ModDataComponents.INSTANCE.getACTIVE2()) && options.keyAttack.consumeClick())
            options.keyAttack.setDown(false);

        while (collar.get(ModDataComponents.INSTANCE.getACTIVE()) && options.keyUse.consumeClick())
            options.keyUse.setDown(false);
    }
}
