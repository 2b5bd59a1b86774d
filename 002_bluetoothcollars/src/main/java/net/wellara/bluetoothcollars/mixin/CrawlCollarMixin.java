/*
 * Stops the swimming-state update for players wearing an active crawl collar by cancelling
 * Entity.updateSwimming at its start, so the vanilla swimming flag is not recomputed while the
 * collar's ACTIVE flag is set; other entities, and players without the collar, run the method
 * unchanged.
 */
package net.wellara.bluetoothcollars.mixin;

import eu.pb4.trinkets.api.TrinketsApi;

import net.wellara.bluetoothcollars.items.ModItems;
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
abstract class CrawlCollarMixin {

    @Inject(method = "updateSwimming", at = @At("HEAD"), cancellable = true)
    public void updateSwimmingInjection(CallbackInfo ci) {
        if ((Object) this instanceof Player) {
            if (TrinketsApi.getAttachment((LivingEntity) (Object) this).isEquipped(ModItems.INSTANCE.getCRAWL_COLLAR())) {
                // Because isEquipped passed, findFirst is expected to hold the collar, so its
                // Optional and slot are unwrapped directly to read ACTIVE.
                if (TrinketsApi.getAttachment((LivingEntity) (Object) this).findFirst(ModItems.INSTANCE.getCRAWL_COLLAR(), false).get().get().get(ModDataComponents.INSTANCE.getACTIVE())) {
                    ci.cancel();
                }
            }
        }
    }
}
