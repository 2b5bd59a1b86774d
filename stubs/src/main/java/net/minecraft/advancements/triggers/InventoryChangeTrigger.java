// Stand-in for Minecraft's InventoryChangeTrigger: met when the inventory holds items matching every predicate.
package net.minecraft.advancements.triggers;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.Optional;
import net.minecraft.advancements.predicates.ItemPredicate;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class InventoryChangeTrigger extends SimpleCriterionTrigger<InventoryChangeTrigger.TriggerInstance> {
    public static final InventoryChangeTrigger INSTANCE = Registry.register(BuiltInRegistries.TRIGGER_TYPES, "inventory_changed", new InventoryChangeTrigger());

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, Inventory inventory) {
        // The instance's player condition is never tested here, and no slot-count conditions
        // exist, unlike Minecraft's trigger.
        trigger(player, instance -> instance.items.stream().allMatch(p -> {
            for (ItemStack stack : inventory) if (p.test(stack) && !stack.isEmpty()) return true;
            return false;
        }));
    }

    public record TriggerInstance(Optional<Holder<LootItemCondition>> player, List<ItemPredicate> items) implements SimpleInstance {
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(i -> i.group(
            LootItemCondition.CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
            ItemPredicate.CODEC.listOf().optionalFieldOf("items", List.of()).forGetter(TriggerInstance::items)
        ).apply(i, TriggerInstance::new));

        public static Criterion<TriggerInstance> hasItems(ItemPredicate... items) {
            return INSTANCE.createCriterion(new TriggerInstance(Optional.empty(), List.of(items)));
        }
    }
}
