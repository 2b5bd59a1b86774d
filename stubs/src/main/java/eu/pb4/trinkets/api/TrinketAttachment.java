// Stand-in for Trinkets' attachment: a chest/necklace slot, where a data/trinkets/entities file gives it to the entity, that takes items of the trinkets:chest/necklace tag, and the worn stacks' attribute modifiers.
package eu.pb4.trinkets.api;

import eu.pb4.trinkets.api.callback.TrinketCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class TrinketAttachment {
    public static final Identifier NECKLACE = Identifier.fromNamespaceAndPath("trinkets", "chest/necklace");
    private static final Identifier PLAYER = Identifier.withDefaultNamespace("player");
    private static final TagKey<Item> NECKLACE_TAG = TagKey.create(Registries.ITEM, NECKLACE);
    private final LivingEntity entity;
    /**
     * This stub has only the chest/necklace slot, which holds one stack and is given only to
     * players, whereas Trinkets gives an entity every slot its data files assign to that entity
     * type.
     */
    private final Optional<TrinketSlotAccess> necklace;
    private final List<Applied> applied = new ArrayList<>();

    TrinketAttachment(LivingEntity entity) {
        this.entity = entity;
        necklace = entity instanceof Player && ServerAdvancementManager.readAll("data/trinkets/entities").values().stream()
            .anyMatch(json -> json.getAsJsonArray("entities").asList().stream().anyMatch(e -> Identifier.parse(e.getAsString()).equals(PLAYER))
                && json.getAsJsonArray("slots").asList().stream().anyMatch(s -> s.getAsString().equals(NECKLACE.path())))
            ? Optional.of(new TrinketSlotAccess(NECKLACE)) : Optional.empty();
    }

    /** Puts the stack into the necklace slot, as the inventory screen does; only necklace items fit. */
    public boolean equip(ItemStack stack) {
        Optional<TrinketSlotAccess> free = necklace.filter(slot -> stack.is(NECKLACE_TAG) && slot.get().isEmpty());
        free.ifPresent(slot -> slot.set(stack));
        return free.isPresent();
    }

    public void forEach(BiConsumer<TrinketSlotAccess, ItemStack> action) {
        find(stack -> true).ifPresent(slot -> action.accept(slot, slot.get()));
    }

    public boolean isEquipped(Item item) {
        return findFirst(item).isPresent();
    }

    public boolean isEquipped(TagKey<Item> tag) {
        return findFirst(tag).isPresent();
    }

    public Optional<TrinketSlotAccess> findFirst(Item item) {
        return find(stack -> stack.is(item));
    }

    /** The flag asks for cosmetic slots too; this stand-in has none. */
    public Optional<TrinketSlotAccess> findFirst(Item item, boolean includeCosmetic) {
        return findFirst(item);
    }

    public Optional<TrinketSlotAccess> findFirst(TagKey<Item> tag) {
        return find(stack -> stack.is(tag));
    }

    public List<TrinketSlotAccess> equipped(Item item, boolean includeCosmetic) {
        return findFirst(item).stream().toList();
    }

    private Optional<TrinketSlotAccess> find(Predicate<ItemStack> test) {
        return necklace.filter(slot -> !slot.get().isEmpty() && test.test(slot.get()));
    }

    /** Recomputes the worn stacks' attribute modifiers, so that a switched collar takes effect. */
    public void tick() {
        applied.forEach(a -> entity.getAttribute(a.attribute()).removeModifier(a.modifier().id()));
        applied.clear();
        forEach((slot, stack) -> {
            if (stack.getItem() instanceof TrinketCallback callback) {
                callback.forEachTrinketModifier(stack, slot, entity, slot.id(), (attribute, modifier) -> applied.add(new Applied(attribute, modifier)));
            }
        });
        applied.forEach(a -> entity.getAttribute(a.attribute()).addTransientModifier(a.modifier()));
    }

    private record Applied(Holder<Attribute> attribute, AttributeModifier modifier) {
    }
}
