/*
 * Freezes a player wearing an active frozen collar by cancelling Entity's move, turn and setPose
 * at their start. Each injection runs the same check: only players are affected, the collar must
 * be equipped as a trinket, and its ACTIVE data component must be true. Otherwise the vanilla
 * method runs unchanged.
 */
package net.wellara.bluetoothcollars.mixin;

import eu.pb4.trinkets.api.TrinketsApi;

import net.wellara.bluetoothcollars.items.ModItems;
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
abstract class FreezeCollarMoveMixin {

    @Inject(at = @At("HEAD"), method = "move", cancellable = true)
    void moveInject(MoverType type, Vec3 vec3d, CallbackInfo ci) {
        // The cast through Object lets the mixin, which is not a Player at compile time, test the
        // entity it is merged into.
        if (((Object) this) instanceof Player player) {
            // Checked first so the findFirst lookup below finds a collar; without it the Optional
            // get would throw.
            if (!TrinketsApi.getAttachment(player).isEquipped(ModItems.INSTANCE.getFROZEN_COLLAR())) return;
            // Only the first equipped collar is read, and Boolean.TRUE.equals treats a missing
            // ACTIVE value as inactive.
            if (Boolean.TRUE.equals(TrinketsApi.getAttachment(player).findFirst(ModItems.INSTANCE.getFROZEN_COLLAR()).get().get().get(ModDataComponents.INSTANCE.getACTIVE()))) {
                // Cancelling at HEAD skips this whole call to move.
                ci.cancel();
            }
        }
    }

    @Inject(method = "turn", at = @At("HEAD"), cancellable = true)
    void turnInject(double yaw, double pitch, CallbackInfo ci) {
        if (((Object) this) instanceof Player player) {
            if (!TrinketsApi.getAttachment(player).isEquipped(ModItems.INSTANCE.getFROZEN_COLLAR())) return;
            if (Boolean.TRUE.equals(TrinketsApi.getAttachment(player).findFirst(ModItems.INSTANCE.getFROZEN_COLLAR()).get().get().get(ModDataComponents.INSTANCE.getACTIVE()))) {
                // Drops the yaw and pitch change passed to turn.
                ci.cancel();
            }
        }
    }

    @Inject(method = "setPose", at = @At("HEAD"), cancellable = true)
    void setPoseInject(Pose pose, CallbackInfo ci) {
        if (((Object) this) instanceof Player player) {
            if (!TrinketsApi.getAttachment(player).isEquipped(ModItems.INSTANCE.getFROZEN_COLLAR())) return;
            if (Boolean.TRUE.equals(TrinketsApi.getAttachment(player).findFirst(ModItems.INSTANCE.getFROZEN_COLLAR()).get().get().get(ModDataComponents.INSTANCE.getACTIVE()))) {
                // Leaves the current pose in place, so a frozen player cannot switch to crouching.
                ci.cancel();
            }
        }
    }
}
