// Stand-in for Minecraft's BlockPos: a block's coordinates.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.List;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    /**
     * Extra list entries are ignored here, whereas Minecraft's codec rejects any list whose length
     * is not three.
     */
    public static final Codec<BlockPos> CODEC = Codec.INT.listOf().xmap(l -> new BlockPos(l.get(0), l.get(1), l.get(2)), p -> List.of(p.x, p.y, p.z));

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos above() {
        return new BlockPos(x, y + 1, z);
    }
}
