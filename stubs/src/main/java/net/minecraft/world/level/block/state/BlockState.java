// Stand-in for Minecraft's BlockState: air or a solid block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockState(boolean solid) {
    public static final BlockState AIR = new BlockState(false);
    public static final BlockState STONE = new BlockState(true);

    public boolean isCollisionShapeFullBlock(Level level, BlockPos pos) {
        return solid;
    }
}
