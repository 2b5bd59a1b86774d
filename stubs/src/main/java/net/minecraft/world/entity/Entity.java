// Stand-in for Minecraft's Entity: position, motion, pose, swimming and gravity, and the calls the mod's mixins target.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private final UUID uuid;
    private final RandomSource random;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private Pose pose = Pose.STANDING;
    private boolean noGravity, swimming, shiftKeyDown;

    public Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
        // Seeded from the UUID, so one UUID always gives the same rolls, unlike Minecraft, whose
        // entity random is unseeded.
        this.random = new RandomSource(uuid.getLeastSignificantBits());
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public RandomSource getRandom() {
        return random;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public Pose getPose() {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public void setSwimming(boolean swimming) {
        this.swimming = swimming;
    }

    /** Out of water nobody swims. */
    public void updateSwimming() {
        // Always clears swimming, unlike Minecraft, which checks sprinting and water.
        setSwimming(false);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isCrouching() {
        return pose == Pose.CROUCHING;
    }

    /** Moves by the given amount, landing on a solid block below. */
    public void move(MoverType type, Vec3 movement) {
        double newY = y + movement.y();
        // Only the single block at the destination is checked, and only when falling, unlike
        // Minecraft's full collision against every shape in the way.
        if (movement.y() < 0 && level.getBlockState(BlockPos.containing(x + movement.x(), newY, z + movement.z())).solid()) {
            newY = Math.floor(newY) + 1;
            deltaMovement = new Vec3(deltaMovement.x(), 0, deltaMovement.z());
        }
        setPos(x + movement.x(), newY, z + movement.z());
    }

    /** Turns the look by mouse movement, as Minecraft scales it. */
    public void turn(double yaw, double pitch) {
        yRot += (float) yaw * 0.15f;
        xRot = Math.max(-90f, Math.min(90f, xRot + (float) pitch * 0.15f));
    }

    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
        return InteractionResult.PASS;
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        // An empty stack is still spawned, unlike Minecraft, which returns null for it.
        ItemEntity entity = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(entity);
        return entity;
    }

    public void tick() {
        updateSwimming();
        // Every entity falls by 0.08 a tick with no drag, unlike Minecraft, where items fall by
        // 0.04 and motion is damped each tick.
        if (!isNoGravity()) deltaMovement = deltaMovement.add(0, -0.08, 0);
        move(MoverType.SELF, deltaMovement);
    }
}
