/*
 * Checks how a collar's owner list is filled by sneak-using it and by crafting, and how a Lock in
 * the off hand adds the Binding Curse. Uses go through Host's use, which puts the stack in the
 * main hand and switches sneaking on and off around the call. owners reads the OWNER component and
 * fails the test if it is absent.
 */
package net.wellara.bluetoothcollars

import net.minecraft.core.registries.Registries
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.enchantment.Enchantments
import net.wellara.bluetoothcollars.items.ModItems
import net.wellara.bluetoothcollars.items.itemdata.ModDataComponents
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OwnershipTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 2.0, 64.0, 0.0)
    /**
     * The Binding Curse holder, looked up in the level's enchantment registry so its level can be
     * read off a stack.
     */
    private val curse = alice.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.BINDING_CURSE)

    private fun owners(stack: ItemStack) = stack.get(ModDataComponents.OWNER)!!.list

    @Test
    fun `sneak-using a collar adds the user to its owners once, and crafting makes the crafter owner`() {
        val collar = ItemStack(ModItems.CLUMSY_COLLAR)
        // A use without sneaking passes. Each new sneaking user is appended in order, and a repeat
        // use by an existing owner passes and adds nothing.
        assertEquals(InteractionResult.PASS, alice.use(collar, sneaking = false))
        assertEquals(InteractionResult.SUCCESS_SERVER, alice.use(collar))
        assertEquals(InteractionResult.SUCCESS_SERVER, bob.use(collar))
        assertEquals(InteractionResult.PASS, alice.use(collar))
        assertEquals(listOf(alice.uuid, bob.uuid), owners(collar))

        val crafted = ItemStack(ModItems.TINY_COLLAR)
        crafted.onCraftedBy(bob)
        assertEquals(listOf(bob.uuid), owners(crafted))
    }

    @Test
    fun `a lock in the other hand curses the collar and is used up, except in creative`() {
        val locks = ItemStack(ModItems.LOCK, 2)
        alice.setItemInHand(InteractionHand.OFF_HAND, locks)
        val collar = ItemStack(ModItems.PAW_COLLAR)
        assertEquals(InteractionResult.SUCCESS_SERVER, alice.use(collar))
        // The curse is added at level 1, one of the two locks is used up, and the owner component
        // is present but empty.
        assertEquals(1, collar.enchantments.getLevel(curse))
        assertEquals(1, locks.count)
        assertEquals(listOf<Any>(), owners(collar))

        // Already cursed: the lock stays and the use claims the collar instead.
        assertEquals(InteractionResult.SUCCESS_SERVER, alice.use(collar))
        assertEquals(1, locks.count)
        assertEquals(listOf(alice.uuid), owners(collar))

        alice.isCreative = true
        val other = ItemStack(ModItems.PAW_COLLAR)
        alice.use(other)
        assertEquals(1, other.enchantments.getLevel(curse))
        assertEquals(1, locks.count)
    }
}
