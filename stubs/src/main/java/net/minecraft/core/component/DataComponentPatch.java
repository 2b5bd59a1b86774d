// Stand-in for Minecraft's DataComponentPatch: components set on top of an item's defaults.
package net.minecraft.core.component;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;

/**
 * Holds set values only, whereas Minecraft's patch can also remove a default component, written
 * with a leading "!".
 */
public record DataComponentPatch(Map<DataComponentType<?>, Object> values) {
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        values.forEach((type, value) -> json.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(),
            ((DataComponentType<Object>) type).codec().encode(value)));
        return json;
    }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            values.put(type, value);
            return this;
        }

        public DataComponentPatch build() {
            return new DataComponentPatch(Map.copyOf(values));
        }
    }
}
