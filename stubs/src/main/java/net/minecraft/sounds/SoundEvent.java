// Stand-in for Minecraft's SoundEvent: a sound's id and its range.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location, float range) {
    public static SoundEvent createFixedRangeEvent(Identifier location, float range) {
        return new SoundEvent(location, range);
    }
}
