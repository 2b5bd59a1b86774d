// Stand-in for Minecraft's Attributes: the attributes the mod changes, with vanilla defaults.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Attributes {
    public static final Holder<Attribute> SCALE = register("scale", 1.0);
    public static final Holder<Attribute> JUMP_STRENGTH = register("jump_strength", 0.42);
    /**
     * Minecraft registers 0.7 and sets 0.1 only in the player's attributes.
     */
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.1);

    private static Holder<Attribute> register(String name, double defaultValue) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE,
            ResourceKey.create(Registries.ATTRIBUTE, Identifier.withDefaultNamespace(name)), new Attribute(defaultValue));
    }
}
