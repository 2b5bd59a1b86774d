// Stand-in for Minecraft's DataComponentGetter: reads an item's components.
package net.minecraft.core.component;

public interface DataComponentGetter {
    <T> T get(DataComponentType<? extends T> type);
}
