// Stand-in for Minecraft's LootItemCondition: a condition on the player; no criterion of this mod sets one, so its codec refuses.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;

public interface LootItemCondition {
    Codec<Holder<LootItemCondition>> CODEC = Codec.of(condition -> {
        throw new UnsupportedOperationException("Player conditions are not supported by this stand-in");
    }, json -> {
        throw new UnsupportedOperationException("Player conditions are not supported by this stand-in");
    });
}
