// Stand-in for Minecraft's ItemPredicate: which items, how many, with which components.
package net.minecraft.advancements.predicates;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemPredicate(Optional<HolderSet<Item>> items, MinMaxBounds.Ints count, DataComponentMatchers components) {
    /** Bounds and component matchers other than ANY are not written by this stand-in; no criterion of the mod has them. */
    public static final Codec<ItemPredicate> CODEC = Codec.of(predicate -> {
        JsonObject json = new JsonObject();
        predicate.items.ifPresent(items -> json.add("items", HolderSet.ITEM_CODEC.encode(items)));
        return json;
    }, json -> new ItemPredicate(Optional.ofNullable(json.getAsJsonObject().get("items")).map(HolderSet.ITEM_CODEC::decode),
        MinMaxBounds.Ints.ANY, DataComponentMatchers.ANY));

    public boolean test(ItemStack stack) {
        return items.map(set -> set.contains(stack.getItem().builtInRegistryHolder())).orElse(true)
            && count.matches(stack.getCount()) && components.test(stack);
    }

    public static final class Builder {
        private Optional<HolderSet<Item>> items = Optional.empty();

        public static Builder item() {
            return new Builder();
        }

        public Builder of(HolderLookup.RegistryLookup<Item> lookup, TagKey<Item> tag) {
            // The lookup is ignored and the set is made from the tag key alone, where Minecraft
            // takes the tag's set from the lookup.
            items = Optional.of(HolderSet.tag(tag));
            return this;
        }

        public ItemPredicate build() {
            return new ItemPredicate(items, MinMaxBounds.Ints.ANY, DataComponentMatchers.ANY);
        }
    }
}
