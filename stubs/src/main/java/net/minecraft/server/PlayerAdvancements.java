// Stand-in for Minecraft's PlayerAdvancements: listens for a player's criteria and awards an advancement once all of them are met.
package net.minecraft.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.advancements.triggers.SimpleCriterionTrigger;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final Map<Identifier, Set<String>> progress = new HashMap<>();
    private final Set<Identifier> done = new HashSet<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public PlayerAdvancements(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        server.getAdvancements().getAllAdvancements().forEach((id, advancement) -> advancement.criteria().forEach((name, criterion) -> {
            SimpleCriterionTrigger trigger = (SimpleCriterionTrigger) ((Criterion) criterion).trigger();
            trigger.addPlayerListener(player, (SimpleCriterionTrigger.SimpleInstance) criterion.triggerInstance(), () -> award(id, advancement, name));
        }));
    }

    public boolean isDone(Identifier id) {
        return done.contains(id);
    }

    private void award(Identifier id, Advancement advancement, String criterion) {
        Set<String> met = progress.computeIfAbsent(id, i -> new HashSet<>());
        if (done.contains(id) || !met.add(criterion) || !met.containsAll(advancement.criteria().keySet())) return;
        done.add(id);
        // Announces without checking the announceAdvancements game rule, unlike Minecraft, and
        // grants no rewards.
        advancement.display().filter(Advancement.DisplayInfo::announceChat).ifPresent(display ->
            server.broadcast(player.getGameProfile().name() + " has made the advancement [" + display.title().getString() + "]"));
    }
}
