/*
 * Defines the shared behaviour of wearable collar items and of the handheld remotes that drive
 * them. Each collar stack holds an owner list of player UUIDs. Crafting a collar sets the crafter
 * as its owner, and another player who crouch-uses it is added to the list. If that player holds a
 * lock in the other hand, the crouch-use instead adds Curse of Binding. A Remote used on a block
 * finds the collars of its own class, worn by players in range and owned by the user, then calls
 * rightClick or shiftRightClick on each. tickPlayer is the per-tick hook that subclasses extend.
 */
package net.wellara.bluetoothcollars.items.collars

import eu.pb4.trinkets.api.TrinketsApi
import eu.pb4.trinkets.api.callback.TrinketCallback
import java.util.UUID
import net.wellara.bluetoothcollars.events.ModTriggers
import net.wellara.bluetoothcollars.gamerules.ModGameRules
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.items.itemdata.OwnerDataComponent
import net.wellara.bluetoothcollars.sounds.ModSounds
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundSource
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.item.enchantment.Enchantments
import net.minecraft.world.level.Level
import net.minecraft.world.phys.AABB

/**
 * The constructor gives every collar an empty owner list by default and caps stacks at 1, so the
 * OWNER component is present on any collar stack that keeps the default.
 */
abstract class AbstractCollar(properties: Properties, val key: ResourceKey<Item>): Item(properties.component(ModDataComponents.OWNER, OwnerDataComponent(listOf())).stacksTo(1)), TrinketCallback {

    /**
     * Called by Remote.useOn once per matched collar, where pet is the wearer; returning
     * SUCCESS_SERVER makes the remote use succeed.
     */
    abstract fun rightClick(context: UseOnContext, collar: ItemStack, pet: ServerPlayer): InteractionResult
    /**
     * Subclasses that do not override this treat a shift-click exactly like a plain click.
     */
    open fun shiftRightClick(context: UseOnContext, collar: ItemStack, pet: ServerPlayer): InteractionResult {
        return rightClick(context, collar, pet)
    }

    open fun tickPlayer(collar: ItemStack, player: ServerPlayer) {
        // The roll is a whole number from 0 to 59, and the bell rings when it is below five times
        // the speed. At speed 0.2 only 0 qualifies, giving a 1 in 60 chance per tick; a wearer
        // standing still never rings.
        if (collar.get(ModDataComponents.BELL)?.bell == true) {
            // The faster the player moves, the more likely the bell rings
            if (player.random.nextInt(60000000) / 1000000 < player.knownSpeed.length() * 5) {
                player.level().playSound(null, player.blockPosition(), ModSounds.BELL, SoundSource.PLAYERS, 0.7f, 1f)
            }
        }
    }

    override fun onCraftedBy(itemStack: ItemStack, player: Player) {
        super.onCraftedBy(itemStack, player)
        // Replaces the empty default, so the crafter becomes the sole owner.
        itemStack.set(ModDataComponents.OWNER, OwnerDataComponent(listOf(player.uuid)))
    }

    override fun use(level: Level, player: Player, hand: InteractionHand): InteractionResult {
        // Only a crouching use on the server is handled here; any other use falls through to
        // Item.use.
        if (player.isCrouching && !level.isClientSide) {
            val itemInHand = player.getItemInHand(hand)
            val offHandItem = player.getItemInHand(offHand(hand))

            if (offHandItem.`is`(ModItems.LOCK)) {
                val result = useLock(level, player, itemInHand, hand, offHandItem)
                // A PASS from the lock path, meaning the collar is already cursed, falls through
                // to owner registration.
                if (result == InteractionResult.SUCCESS_SERVER) return result
            }

            // The !! relies on the constructor default for OWNER, so a stack with that component
            // removed would throw here.
            val owners = itemInHand.get(ModDataComponents.OWNER)!!.list
            // A player who is already an owner gets PASS, so repeated uses do not count as
            // successes.
            if (owners.contains(player.uuid)) return InteractionResult.PASS
            val list = owners.takeIf { it.isNotEmpty() }?.toMutableList() ?: mutableListOf<UUID>()

            list.add(player.uuid)
            // distinct keeps the list free of duplicate UUIDs.
            itemInHand.set(ModDataComponents.OWNER, OwnerDataComponent(list.distinct()))

            return InteractionResult.SUCCESS_SERVER
        }
        return super.use(level, player, hand)
    }

    fun offHand(hand: InteractionHand): InteractionHand {
        return if (hand == InteractionHand.MAIN_HAND) {
            InteractionHand.OFF_HAND
        } else {
            InteractionHand.MAIN_HAND
        }
    }

    // Puts Curse of Binding on the collar, consuming one lock outside creative mode
    private fun useLock(level: Level, player: Player, itemInHand:ItemStack, hand: InteractionHand, offHandItem: ItemStack): InteractionResult {
        val curse = level.registryAccess().get(Enchantments.BINDING_CURSE).get()
        // An already cursed collar is left unchanged and returns PASS, which lets use() go on to
        // add the player as an owner.
        if (itemInHand.enchantments.getLevel(curse) != 0) return InteractionResult.PASS

        itemInHand.enchant(curse, 1)
        player.setItemInHand(hand, itemInHand)

        if (!player.isCreative) {
            // A lock stack of 1 drops to 0 here and so becomes empty.
            offHandItem.count = offHandItem.count - 1
            player.setItemInHand(offHand(hand), offHandItem)
        }

        return InteractionResult.SUCCESS_SERVER
    }

    /**
     * The collar class is compared by exact javaClass, so a remote controls only collars of
     * exactly that class and not its subclasses.
     */
    abstract class Remote<T: AbstractCollar>(val collar: Class<T>, properties: Properties): Item(properties.stacksTo(1)) {

        override fun useOn(context: UseOnContext): InteractionResult {
            // The client returns PASS, so all matching and toggling happens on the server.
            if (context.level.isClientSide) return InteractionResult.PASS
            var result: InteractionResult = InteractionResult.PASS
            val level = context.level as ServerLevel

            // findCollars returns an empty map when context.player is null, so the !! inside the
            // loop never runs on a null player.
            findCollars(level, context.player?.blockPosition(), context.player).forEach { collar, pet ->
                if (context.player!!.isShiftKeyDown) {
                    // result becomes SUCCESS_SERVER once any collar succeeds; otherwise it stays
                    // PASS.
                    result = if ((collar.item as AbstractCollar).shiftRightClick(context, collar, pet) == InteractionResult.SUCCESS_SERVER) InteractionResult.SUCCESS_SERVER else result
                } else {
                    result = if ((collar.item as AbstractCollar).rightClick(context, collar, pet) == InteractionResult.SUCCESS_SERVER) InteractionResult.SUCCESS_SERVER else result
                }
            }
            return result
        }

        // Collects the matching collars owned by the player that are worn by players in range
        fun findCollars(level: ServerLevel, blockPos: BlockPos?, player: Player?): HashMap<ItemStack, ServerPlayer> {
            // The search box is the single block grown by r on each side. With a range of 16 it is
            // 33 blocks wide on each axis.
            val r = level.gameRules.get(ModGameRules.CLICKER_RANGE).toDouble()
            val found = hashMapOf<ItemStack, ServerPlayer>()

            if (blockPos == null || player == null) return found

            // The user is included in the search, so a collar the user wears and owns also
            // matches.
            for (pet: Player in level.getEntitiesOfClass(Player::class.java, AABB(blockPos).inflate(r))) {
                TrinketsApi.getAttachment(pet).forEach { _, stack -> if (stack.item.javaClass == collar) {
                    val owners = stack.get(ModDataComponents.OWNER)?.list
                    if (owners != null && owners.contains(player.uuid)) {
                        // The cast holds because entities in a ServerLevel are server players.
                        found[stack] = pet as ServerPlayer
                        // The overlay, click sound and trigger fire for each match during the
                        // search, before rightClick runs and whatever it returns.
                        pet.sendOverlayMessage(Component.translatable("bluetooth_collars.overlay.click"))
                        level.playSound(null, pet.blockPosition(), ModSounds.CLICK, SoundSource.PLAYERS, 1f, 1f)
                        ModTriggers.COLLAR_ACTIVATE_TRIGGER.trigger(pet, stack)
                    }
                }}

            }

            return found
        }
    }

}
