// Stand-in for Trinkets' attachment: one chest/necklace slot that takes items of the trinkets:chest/necklace tag, and the worn stacks' attribute modifiers.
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
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class TrinketAttachment {
    public static final Identifier NECKLACE = Identifier.fromNamespaceAndPath("trinkets", "chest/necklace");
    private static final TagKey<Item> NECKLACE_TAG = TagKey.create(Registries.ITEM, NECKLACE);
    private final LivingEntity entity;
    private final TrinketSlotAccess necklace = new TrinketSlotAccess(NECKLACE);
    private final List<Applied> applied = new ArrayList<>();

    TrinketAttachment(LivingEntity entity) {
        this.entity = entity;
    }

    /** Puts the stack into the necklace slot, as the inventory screen does; only necklace items fit. */
    public boolean equip(ItemStack stack) {
        if (!stack.is(NECKLACE_TAG) || !necklace.get().isEmpty()) return false;
        necklace.set(stack);
        return true;
    }

    public void forEach(BiConsumer<TrinketSlotAccess, ItemStack> action) {
        if (!necklace.get().isEmpty()) action.accept(necklace, necklace.get());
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
        return Optional.of(necklace).filter(slot -> !slot.get().isEmpty() && test.test(slot.get()));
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
