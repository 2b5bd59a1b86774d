// Stand-in for Minecraft's MobEffectInstance: an effect with its duration in ticks, -1 for ever.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public record MobEffectInstance(Holder<MobEffect> effect, int duration) {
    public boolean isInfiniteDuration() {
        return duration == -1;
    }
}
