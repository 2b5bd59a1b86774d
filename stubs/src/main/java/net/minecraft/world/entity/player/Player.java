// Stand-in for Minecraft's Player: profile, inventory and hands, creative mode, food, dropping and overlay messages.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public final List<Component> overlayMessages = new ArrayList<>();
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private boolean creative;
    private Vec3 knownSpeed = Vec3.ZERO;

    public Player(Level level, GameProfile profile) {
        super(level, profile.id());
        this.profile = profile;
    }

    public GameProfile getGameProfile() {
        return profile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.OFFHAND_SLOT);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.OFFHAND_SLOT, stack);
    }

    public boolean isCreative() {
        return creative;
    }

    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public void causeFoodExhaustion(float amount) {
        // Adds exhaustion even in creative mode, unlike Minecraft, which skips it for invulnerable
        // players.
        foodData.addExhaustion(amount);
    }

    /** Throws the selected stack, or one item of it, in front of the player. */
    public boolean drop(boolean all) {
        ItemStack selected = inventory.getSelectedItem();
        if (selected.isEmpty()) return false;
        ItemStack thrown = selected;
        if (all || selected.getCount() == 1) {
            inventory.setItem(inventory.getSelectedSlot(), ItemStack.EMPTY);
        } else {
            thrown = new ItemStack(selected.getItem(), 1);
            thrown.getComponents().putAll(selected.getComponents());
            selected.setCount(selected.getCount() - 1);
        }
        // The dropped item gets no throw motion or pickup delay, unlike Minecraft, which sets
        // both.
        level().addFreshEntity(new ItemEntity(level(), getX(), getY() + 1.3, getZ(), thrown));
        return true;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    /** How far the player moved in the last tick. */
    public Vec3 getKnownSpeed() {
        return knownSpeed;
    }

    @Override
    public void tick() {
        Vec3 before = position();
        super.tick();
        // Only three poses are chosen, unlike Minecraft, which also handles flying, sleeping and
        // whether the pose fits.
        setPose(isSwimming() ? Pose.SWIMMING : isShiftKeyDown() ? Pose.CROUCHING : Pose.STANDING);
        knownSpeed = position().subtract(before);
    }
}
