// Stand-in for Fabric API's ItemComponentTooltipProviderRegistry: the order in which components add tooltip lines.
package net.fabricmc.fabric.api.item.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;

public final class ItemComponentTooltipProviderRegistry {
    public static final List<DataComponentType<?>> ORDER = new ArrayList<>(List.of(DataComponents.DAMAGE));

    public static void addAfter(DataComponentType<?> anchor, DataComponentType<?> type) {
        int index = ORDER.indexOf(anchor);
        if (index < 0) throw new IllegalArgumentException("Not in the tooltip order: " + anchor);
        ORDER.add(index + 1, type);
    }
}
