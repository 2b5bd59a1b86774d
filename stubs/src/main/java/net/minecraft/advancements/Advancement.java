// Stand-in for Minecraft's Advancement: parent, display and criteria, all of which must be met; written to and read from JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Unlike Minecraft's Advancement, this record has no rewards, requirements or telemetry flag, so
 * toJson writes no requirements or rewards.
 */
public record Advancement(Optional<Identifier> parent, Optional<DisplayInfo> display, Map<String, Criterion<?>> criteria) {
    public record DisplayInfo(Item icon, Component title, Component description, AdvancementType type,
                              boolean showToast, boolean announceChat, boolean hidden) {
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        parent.ifPresent(p -> json.addProperty("parent", p.toString()));
        display.ifPresent(d -> {
            JsonObject display = new JsonObject();
            JsonObject icon = new JsonObject();
            // The icon is a bare Item, so only its id is written, where Minecraft's icon is an
            // item stack.
            icon.addProperty("id", BuiltInRegistries.ITEM.getKey(d.icon).toString());
            display.add("icon", icon);
            // Only the translation key is written, so any arguments or style of the component are
            // lost.
            display.add("title", translate(d.title));
            display.add("description", translate(d.description));
            display.addProperty("frame", d.type.name().toLowerCase());
            display.addProperty("show_toast", d.showToast);
            display.addProperty("announce_to_chat", d.announceChat);
            display.addProperty("hidden", d.hidden);
            json.add("display", display);
        });
        JsonObject criteria = new JsonObject();
        this.criteria.forEach((name, criterion) -> criteria.add(name, criterion.toJson()));
        json.add("criteria", criteria);
        return json;
    }

    private static JsonObject translate(Component text) {
        JsonObject json = new JsonObject();
        json.addProperty("translate", text.getKey());
        return json;
    }

    public static Advancement fromJson(JsonObject json) {
        Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        json.getAsJsonObject("criteria").entrySet().forEach(e -> criteria.put(e.getKey(), Criterion.fromJson(e.getValue().getAsJsonObject())));
        Optional<DisplayInfo> display = Optional.ofNullable(json.getAsJsonObject("display")).map(d -> new DisplayInfo(
            BuiltInRegistries.ITEM.getValue(Identifier.parse(d.getAsJsonObject("icon").get("id").getAsString())),
            Component.translatable(d.getAsJsonObject("title").get("translate").getAsString()),
            Component.translatable(d.getAsJsonObject("description").get("translate").getAsString()),
            AdvancementType.valueOf(d.get("frame").getAsString().toUpperCase()),
            d.get("show_toast").getAsBoolean(), d.get("announce_to_chat").getAsBoolean(), d.get("hidden").getAsBoolean()));
        return new Advancement(Optional.ofNullable(json.get("parent")).map(p -> Identifier.parse(p.getAsString())), display, criteria);
    }

    public static final class Builder {
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private Identifier parent;
        private DisplayInfo display;

        public static Builder advancement() {
            return new Builder();
        }

        public Builder display(ItemLike icon, Component title, Component description, AdvancementType type,
                               boolean showToast, boolean announceChat, boolean hidden) {
            display = new DisplayInfo(icon.asItem(), title, description, type, showToast, announceChat, hidden);
            return this;
        }

        public Builder addCriterion(String name, Criterion<?> criterion) {
            criteria.put(name, criterion);
            return this;
        }

        public Builder parent(AdvancementHolder parent) {
            this.parent = parent.id();
            return this;
        }

        public AdvancementHolder save(Consumer<AdvancementHolder> output, Identifier id) {
            AdvancementHolder holder = new AdvancementHolder(id, new Advancement(Optional.ofNullable(parent), Optional.ofNullable(display), new LinkedHashMap<>(criteria)));
            output.accept(holder);
            return holder;
        }
    }
}
