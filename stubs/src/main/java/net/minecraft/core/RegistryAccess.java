// Stand-in for Minecraft's RegistryAccess: the built-in items plus the data-driven enchantments a server loads.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess INSTANCE = new RegistryAccess();
    private final Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);

    private RegistryAccess() {
        // Only binding curse is registered, as an Enchantment with no data, whereas Minecraft
        // loads every enchantment from data packs.
        Registry.register(enchantments, Enchantments.BINDING_CURSE, new Enchantment());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        if (key.equals(Registries.ENCHANTMENT)) return (Registry<T>) enchantments;
        if (key.equals(Registries.ITEM)) return (Registry<T>) BuiltInRegistries.ITEM;
        throw new IllegalStateException("Missing registry " + key);
    }

    public <T> Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return lookupOrThrow(ResourceKey.<T>createRegistryKey(key.registry())).get(key);
    }
}
