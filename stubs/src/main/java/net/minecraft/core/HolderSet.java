// Stand-in for Minecraft's HolderSet: listed holders, or the members of a tag.
package net.minecraft.core;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public record HolderSet<T>(List<Holder<T>> direct, TagKey<T> tag) {
    /**
     * A listed set is written as its first holder only, where Minecraft writes a list when there
     * are several holders.
     */
    public static final Codec<HolderSet<Item>> ITEM_CODEC = Codec.of(set -> set.tag != null
            ? new JsonPrimitive("#" + set.tag.location())
            : new JsonPrimitive(((Holder.Reference<Item>) set.direct.get(0)).key().identifier().toString()),
        json -> json.getAsString().startsWith("#")
            ? new HolderSet<>(null, TagKey.create(Registries.ITEM, Identifier.parse(json.getAsString().substring(1))))
            : direct(BuiltInRegistries.ITEM.getOrThrow(ResourceKey.create(Registries.ITEM, Identifier.parse(json.getAsString())))));

    @SafeVarargs
    public static <T> HolderSet<T> direct(Holder<T>... holders) {
        return new HolderSet<>(List.of(holders), null);
    }

    public static <T> HolderSet<T> tag(TagKey<T> tag) {
        return new HolderSet<>(null, tag);
    }

    public boolean contains(Holder.Reference<T> holder) {
        return tag != null ? tag.contains(holder.key().identifier()) : direct.contains(holder);
    }
}
