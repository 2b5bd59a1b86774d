// Stand-in for Minecraft's SimpleCriterionTrigger: per-player listeners, run when a triggered instance matches.
package net.minecraft.advancements.triggers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    private final Map<UUID, List<Listener<T>>> listeners = new HashMap<>();

    public Criterion<T> createCriterion(T instance) {
        return new Criterion<>(this, instance);
    }

    public void addPlayerListener(ServerPlayer player, T instance, Runnable onMet) {
        listeners.computeIfAbsent(player.getUUID(), id -> new ArrayList<>()).add(new Listener<>(instance, onMet));
    }

    protected void trigger(ServerPlayer player, Predicate<T> matches) {
        for (Listener<T> listener : List.copyOf(listeners.getOrDefault(player.getUUID(), List.of()))) {
            // Listeners are never removed here, so onMet runs again on each later matching
            // trigger, whereas Minecraft drops them once the criterion is granted.
            if (matches.test(listener.instance())) listener.onMet().run();
        }
    }

    public interface SimpleInstance {
        Optional<Holder<LootItemCondition>> player();
    }

    private record Listener<T>(T instance, Runnable onMet) {
    }
}
