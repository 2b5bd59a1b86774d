// Stand-in for Minecraft's Inventory: 36 slots with a selected one, and the off hand; a change fires the inventory-changed trigger.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import net.minecraft.advancements.triggers.InventoryChangeTrigger;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetPlayerInventoryPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Iterable<ItemStack> {
    public static final int OFFHAND_SLOT = 40;
    private final ItemStack[] items = new ItemStack[41];
    private final Player player;
    private int selectedSlot;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getSelectedSlot() {
        return selectedSlot;
    }

    public ItemStack getSelectedItem() {
        return items[selectedSlot];
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack stack) {
        items[slot] = stack;
        // Minecraft fires this trigger from menu listeners, not from Inventory itself.
        if (player instanceof ServerPlayer serverPlayer) InventoryChangeTrigger.INSTANCE.trigger(serverPlayer, this);
    }

    /** Puts the stack into the first empty slot. */
    public boolean add(ItemStack stack) {
        // Never merges into partly filled stacks, unlike Minecraft.
        for (int slot = 0; slot < 36; slot++) {
            if (items[slot].isEmpty()) {
                setItem(slot, stack);
                return true;
            }
        }
        return false;
    }

    public Packet<?> createInventoryUpdatePacket(int slot) {
        return new ClientboundSetPlayerInventoryPacket(slot, items[slot]);
    }

    /**
     * Empty here; Minecraft counts changes.
     */
    public void setChanged() {
    }

    @Override
    public Iterator<ItemStack> iterator() {
        List<ItemStack> stacks = new ArrayList<>(Arrays.asList(items));
        return stacks.iterator();
    }
}
