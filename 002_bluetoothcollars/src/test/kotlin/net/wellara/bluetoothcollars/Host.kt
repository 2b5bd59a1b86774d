package net.wellara.bluetoothcollars

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import eu.pb4.trinkets.api.TrinketsApi
import net.fabricmc.loader.Launcher
import net.minecraft.core.BlockPos
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.Pose
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import org.junit.jupiter.api.Assertions.assertTrue

/** Starts the mod once, as Fabric does, through the launcher that the tests run under; then acts as the host would. */
object Host {
    /**
     * The launch runs once, on first use of this object.
     */
    init {
        Launcher.launch()
    }

    fun server() = MinecraftServer()

    /**
     * The !! throws straight away when the resource is missing.
     */
    fun json(path: String): JsonObject =
        JsonParser.parseReader(javaClass.classLoader.getResourceAsStream(path)!!.reader()).asJsonObject
}

/**
 * Sets both the shift flag and the pose, because isCrouching reads the pose.
 */
fun ServerPlayer.sneak(sneaking: Boolean = true) {
    isShiftKeyDown = sneaking
    pose = if (sneaking) Pose.CROUCHING else Pose.STANDING
}

/** Puts a new stack of the item into the main hand and uses it, sneaking or not. */
fun ServerPlayer.use(stack: ItemStack, sneaking: Boolean = true): InteractionResult {
    setItemInHand(InteractionHand.MAIN_HAND, stack)
    sneak(sneaking)
    val result = stack.use(level(), this, InteractionHand.MAIN_HAND)
    // Sneaking is always reset after the use, so later calls start standing.
    sneak(false)
    return result
}

/** The player claims a new collar, which the pet then puts on. */
fun ServerPlayer.collar(pet: ServerPlayer, collar: Item): ItemStack {
    val stack = ItemStack(collar)
    // use sneaks by default, so this claims the collar for the player. The same stack is then
    // equipped on the pet.
    use(stack)
    setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY)
    assertTrue(TrinketsApi.getAttachment(pet).equip(stack))
    return stack
}

/** Uses a remote on the block, sneaking or not. */
fun ServerPlayer.click(remote: Item, pos: BlockPos = blockPosition(), sneaking: Boolean = false): InteractionResult {
    setItemInHand(InteractionHand.MAIN_HAND, ItemStack(remote))
    sneak(sneaking)
    // By default the remote is used on the block at the player's own position.
    val result = getItemInHand(InteractionHand.MAIN_HAND).useOn(UseOnContext(this, InteractionHand.MAIN_HAND, pos))
    sneak(false)
    return result
}

fun MinecraftServer.tick(times: Int = 1) = repeat(times) { tickServer() }
