// Stand-in for Minecraft's DataComponentMatchers: which components an item must have; ANY takes every item.
package net.minecraft.advancements.predicates;

import java.util.Map;
import java.util.Objects;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public record DataComponentMatchers(Map<DataComponentType<?>, Object> exact) {
    public static final DataComponentMatchers ANY = new DataComponentMatchers(Map.of());

    public boolean test(ItemStack stack) {
        return exact.entrySet().stream().allMatch(e -> Objects.equals(stack.get(e.getKey()), e.getValue()));
    }
}
