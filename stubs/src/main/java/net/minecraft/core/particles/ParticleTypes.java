// Stand-in for Minecraft's ParticleTypes: the particles the mod shows.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions HEART = new ParticleOptions("heart");
}
