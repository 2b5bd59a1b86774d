// Stand-in for Trinkets' TrinketSlotAccess: reads and writes one trinket slot.
package eu.pb4.trinkets.api;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class TrinketSlotAccess {
    private final Identifier id;
    private ItemStack stack = ItemStack.EMPTY;

    TrinketSlotAccess(Identifier id) {
        this.id = id;
    }

    public Identifier id() {
        return id;
    }

    public ItemStack get() {
        return stack;
    }

    public void set(ItemStack stack) {
        this.stack = stack;
    }
}
