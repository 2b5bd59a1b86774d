// Stand-in for Minecraft's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class MobEffects {
    /**
     * Only blindness is defined here, unlike Minecraft, which declares every vanilla effect.
     */
    public static final Holder<MobEffect> BLINDNESS = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
        ResourceKey.create(Registries.MOB_EFFECT, Identifier.withDefaultNamespace("blindness")), new MobEffect());
}
