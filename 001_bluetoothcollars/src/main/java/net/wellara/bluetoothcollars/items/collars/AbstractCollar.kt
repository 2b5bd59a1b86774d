/*
 * Holds the shared behaviour of wearable collar items and of the remotes that work them. A collar
 * keeps a list of owner UUIDs. Crafting sets that list to the crafter. Crouch-using the collar in
 * hand either applies a lock from the other hand or adds the user as an owner. A Remote used on a
 * block searches nearby players' trinket slots for collars of its exact class that the user owns,
 * then calls each one's rightClick or shiftRightClick.
 */
package net.wellara.bluetoothcollars.items.collars

import eu.pb4.trinkets.api.TrinketsApi
import eu.pb4.trinkets.api.callback.TrinketCallback
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import net.wellara.bluetoothcollars.items.itemdata.OwnerDataComponent
import net.wellara.bluetoothcollars.sounds.ModSounds
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceKey
import net.minecraft.server.level.ServerLevel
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
 * Every stack starts with an empty owner list and cannot stack, so each collar carries its own
 * owners and state.
 */
abstract class AbstractCollar(
        properties: Properties,
        val key: ResourceKey<Item>
    ) : Item(properties
    .component(ModDataComponents.OWNER, OwnerDataComponent(listOf()))
    .stacksTo(1)
), TrinketCallback {

    abstract fun rightClick(context: UseOnContext, collar: ItemStack): InteractionResult
    /**
     * Unless a subclass overrides this, shift-use through a remote acts exactly like a plain use.
     */
    open fun shiftRightClick(context: UseOnContext, collar: ItemStack): InteractionResult {
        return rightClick(context, collar)
    }

    override fun onCraftedBy(itemStack: ItemStack, player: Player) {
        super.onCraftedBy(itemStack, player)
        // Replaces any owners with just the crafter, e.g. a fresh stack's empty list becomes
        // [crafter].
        itemStack.set(ModDataComponents.OWNER, OwnerDataComponent(listOf(player.uuid)))
    }

    override fun use(level: Level, player: Player, hand: InteractionHand): InteractionResult {

        // Locking and ownership change only on the server and only while crouching; otherwise the
        // normal item use runs.
        if (!player.isCrouching || level.isClientSide) return super.use(level, player, hand)

        val itemStack = player.getItemInHand(hand)
        val offhandItem = player.getItemInHand(offHand(hand))

        // The use ends here only when the lock was applied. If the collar already has Curse of
        // Binding, useLock returns PASS and control falls through to the owner check, so a
        // non-owner holding a lock can still add themselves.
        if (offhandItem.`is`(ModItems.LOCK)) {
            val result = useLock(level, player, itemStack, hand, offhandItem)
            if (result == InteractionResult.SUCCESS_SERVER) return result
        }

        val owners = itemStack.get(ModDataComponents.OWNER)!!.list
        // This method only adds owners. Example: with owners [A], B crouch-uses and the list
        // becomes [A, B] with SUCCESS_SERVER; A crouch-using again gets PASS.
        if (!owners.contains(player.uuid)) {
            val newList = if (owners.isEmpty()) mutableListOf() else {
                owners.toMutableList()
            }
            newList.add(player.uuid)
            itemStack.set(ModDataComponents.OWNER, OwnerDataComponent(newList.distinct()))
            return InteractionResult.SUCCESS_SERVER
        }

        return InteractionResult.PASS
    }

    /**
     * T fixes the collar type at compile time, while collar is compared at runtime by exact class,
     * so subclasses of T are not matched.
     */
    abstract class Remote<T: AbstractCollar>(
        val collar: Class<T>,
        properties: Properties
    ): Item(properties.stacksTo(1)) {
        override fun useOn(context: UseOnContext): InteractionResult {
            if (context.level.isClientSide) return InteractionResult.PASS
            var result = InteractionResult.PASS
            // findCollars returns an empty list when the player is null, so the player!! calls
            // below run only when a player is present.
            for (x in findCollars(context.level as ServerLevel, context.player?.blockPosition(), context.player)) {
                if (context.player!!.isShiftKeyDown) {
                    // Every matching collar is handled, not just the first. result becomes
                    // SUCCESS_SERVER if any collar reports it and stays PASS otherwise.
                    result = if (((x.item as AbstractCollar)).shiftRightClick(context, x) == InteractionResult.SUCCESS_SERVER) {
                        InteractionResult.SUCCESS_SERVER
                    } else {
                        result
                    }
                    continue
                }
                result = if (((x.item as AbstractCollar)).rightClick(context, x) == InteractionResult.SUCCESS_SERVER) {
                        InteractionResult.SUCCESS_SERVER
                    } else {
                        result
                    }
            }
            return result
        }
        fun findCollars(level: ServerLevel, blockPos: BlockPos?, player: Player?): ArrayList<ItemStack> {
            val result = arrayListOf<ItemStack>()
            if (blockPos == null || player == null) return result
            // The box is the user's block grown by 32 on each side, a cube 65 blocks wide, and it
            // includes the user.
            level.getEntitiesOfClass(Player::class.java, AABB(blockPos).inflate(32.0))
                .forEach {
                TrinketsApi.getAttachment(it)
                    .forEach { _, x ->
                        if (x.item.javaClass == collar) {
                            val owners = x.get(ModDataComponents.OWNER) as OwnerDataComponent?
                            if (owners?.list?.contains(player.uuid) == true) {
                                result.add(x)
                                // Feedback reaches the wearer during the search, before the
                                // collar's handler runs, so it fires for each match even if the
                                // handler returns PASS.
                                it.sendOverlayMessage(Component.translatable("bluetooth_collars.overlay.click"))
                                level.playSound(null, it.blockPosition(), ModSounds.click, SoundSource.PLAYERS, 1.0f, 1.0f)
                            }
                        }
                    }
            }
            return result
        }
    }
    private fun useLock(
        level: Level,
        player: Player,
        itemStack: ItemStack,
        hand: InteractionHand,
        offhandItem: ItemStack
    ): InteractionResult {

        val curseOfBinding = level.registryAccess().get(Enchantments.BINDING_CURSE).get()
        // Any nonzero level counts as already locked; the collar is left alone and the lock is not
        // used up.
        if ((itemStack.enchantments.getLevel(curseOfBinding)) != 0) return InteractionResult.PASS

        itemStack.enchant(curseOfBinding, 1)
        player.setItemInHand(hand, itemStack)

        // Creative players keep their lock; others lose one, e.g. a stack of 3 becomes 2.
        if (!player.isCreative) {
            offhandItem.count -= 1
            player.setItemInHand(offHand(hand), offhandItem)
        }
        return InteractionResult.SUCCESS_SERVER
    }

    fun offHand(hand: InteractionHand) : InteractionHand {
        return if (hand == InteractionHand.MAIN_HAND) {
            InteractionHand.OFF_HAND
        } else {
            InteractionHand.MAIN_HAND
        }
    }
}
