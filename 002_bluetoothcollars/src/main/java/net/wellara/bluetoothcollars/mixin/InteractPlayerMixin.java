/*
 * Adds collar interactions for when one player interacts with another who wears any item tagged as
 * a collar. Shears remove the collar and drop it, on the server only. An empty hand spawns a heart
 * particle and, if the interacting player is crouching with enough food, heals the wearer at that
 * player's food cost. The injection runs at the head of Entity.interact without cancelling, so the
 * vanilla interaction still follows.
 */
package net.wellara.bluetoothcollars.mixin;

import eu.pb4.trinkets.api.TrinketsApi;

import net.wellara.bluetoothcollars.items.itemdata.ModItemTags;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
abstract class InteractPlayerMixin {
    /**
     * Shadowed from Entity, these give the wearer's coordinates used for the drop and the
     * particle.
     */
    @Shadow
    public abstract double getX();

    @Shadow
    public abstract double getY();

    @Shadow
    public abstract double getZ();

    @Inject(method = "interact", at = @At("HEAD"))
    public void interactInjection(Player player, InteractionHand hand, Vec3 location, CallbackInfoReturnable<InteractionResult> cir) {
        if ((Object) this instanceof Player) {
            Player thisPlayer = (Player) (Object) this;

            //if I am wearing a collar
            if (TrinketsApi.getAttachment(thisPlayer).isEquipped(ModItemTags.INSTANCE.getCOLLARS())) {
                ItemStack item = player.getItemInHand(hand);
                if (item.is(Items.SHEARS)) {
                    //get the item and remove it
                    ItemStack headgear = TrinketsApi.getAttachment(thisPlayer).findFirst(ModItemTags.INSTANCE.getCOLLARS()).get().get();
                    if (!headgear.is(ModItemTags.INSTANCE.getCOLLARS())) {
                        return;
                    }

                    // Removal happens only on the server, which also makes the ServerLevel cast
                    // below hold; on the client the shears branch does nothing.
                    if (player.level().isClientSide())
                        return;

                    //first drop the item
                    ItemEntity itemEntity = new ItemEntity(player.level(), this.getX(), this.getY(), this.getZ(), headgear);
                    itemEntity.spawnAtLocation((ServerLevel) player.level(), headgear);

                    //and then remove it
                    TrinketsApi.getAttachment(thisPlayer).findFirst(ModItemTags.INSTANCE.getCOLLARS()).get().set(ItemStack.EMPTY);
                } else if (player.getItemInHand(hand).isEmpty()) {
                    //pet the player
                    player.level().addParticle(ParticleTypes.HEART, this.getX(), this.getY() + 2.0, this.getZ(), 0, 0, 0);

                    //if crouching and food level > 6, heal the player one heart
                    if (player.isCrouching() && player.getFoodData().getFoodLevel() > 6) {
                        thisPlayer.heal(2F);
                        player.causeFoodExhaustion(2.0F);
                    }
                }
            }
        }
    }
}
