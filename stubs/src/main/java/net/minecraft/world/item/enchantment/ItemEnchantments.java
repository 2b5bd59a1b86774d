// Stand-in for Minecraft's ItemEnchantments: an item's enchantments and their levels.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    public static final Codec<ItemEnchantments> CODEC = Codec.of(enchantments -> {
        JsonObject json = new JsonObject();
        enchantments.levels.forEach((e, l) -> json.add(((Holder.Reference<Enchantment>) e).key().identifier().toString(), new JsonPrimitive(l)));
        return json;
    }, json -> {
        Mutable enchantments = new Mutable(EMPTY);
        // Levels are read without a range check, unlike Minecraft, which accepts only 1 to 255.
        json.getAsJsonObject().entrySet().forEach(e -> enchantments.set(RegistryAccess.INSTANCE.lookupOrThrow(Registries.ENCHANTMENT)
            .getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, Identifier.parse(e.getKey()))), e.getValue().getAsInt()));
        return enchantments.toImmutable();
    });

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public static final class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments enchantments) {
            this.levels = new LinkedHashMap<>(enchantments.levels);
        }

        public void set(Holder<Enchantment> enchantment, int level) {
            // Levels above 255 are kept as given, unlike Minecraft, which caps them at 255.
            if (level <= 0) levels.remove(enchantment);
            else levels.put(enchantment, level);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(Map.copyOf(levels));
        }
    }
}
