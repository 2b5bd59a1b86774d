// Stand-in for Minecraft's Criterion: a trigger with its conditions.
package net.minecraft.advancements.triggers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public record Criterion<T>(CriterionTrigger<T> trigger, T triggerInstance) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", BuiltInRegistries.TRIGGER_TYPES.getKey(trigger).toString());
        json.add("conditions", trigger.codec().encode(triggerInstance));
        return json;
    }

    @SuppressWarnings("unchecked")
    public static Criterion<?> fromJson(JsonObject json) {
        CriterionTrigger<Object> trigger = (CriterionTrigger<Object>) BuiltInRegistries.TRIGGER_TYPES.getValue(Identifier.parse(json.get("trigger").getAsString()));
        JsonElement conditions = json.has("conditions") ? json.get("conditions") : new JsonObject();
        return new Criterion<>(trigger, trigger.codec().decode(conditions));
    }
}
