/*
 * Checks what interacting with a collared player does, depending on what the interacting hand
 * holds. bob.interact(alice, ...) means Alice interacts with Bob. Each test gets a fresh server
 * where Alice has claimed a Crawl Collar and Bob wears it.
 */
package net.wellara.bluetoothcollars

import eu.pb4.trinkets.api.TrinketsApi
import net.minecraft.core.particles.ParticleTypes
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.wellara.bluetoothcollars.items.ModItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class InteractTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 2.0, 64.0, 0.0)
    private val collar = alice.collar(bob, ModItems.CRAWL_COLLAR)

    @Test
    fun `shears take the collar off and drop it at the wearer`() {
        alice.setItemInHand(InteractionHand.MAIN_HAND, ItemStack(Items.SHEARS))
        bob.interact(alice, InteractionHand.MAIN_HAND, Vec3.ZERO)

        // The dropped item is the very stack Bob wore, lying at his position, and his trinkets no
        // longer hold a Crawl Collar.
        val dropped = server.overworld().entities.filterIsInstance<ItemEntity>().single()
        assertEquals(collar to bob.position(), dropped.item to dropped.position())
        assertTrue(TrinketsApi.getAttachment(bob).findFirst(ModItems.CRAWL_COLLAR).isEmpty)
    }

    @Test
    fun `an empty hand pets a collared player, and a sneaking petter with food above 6 heals them`() {
        bob.health = 10f
        bob.interact(alice, InteractionHand.MAIN_HAND, Vec3.ZERO)
        // A plain pet shows one heart two blocks above Bob's feet, at y 66, and heals nothing.
        assertEquals(listOf(Level.Particle(ParticleTypes.HEART, Vec3(2.0, 66.0, 0.0))), server.overworld().particles)
        assertEquals(10f, bob.health)

        alice.sneak()
        // A food level of 6 is not enough to heal. At 7, Bob gains 2 health (10 to 12) and Alice
        // takes 2 exhaustion.
        alice.foodData.foodLevel = 6
        bob.interact(alice, InteractionHand.MAIN_HAND, Vec3.ZERO)
        assertEquals(10f, bob.health)
        alice.foodData.foodLevel = 7
        bob.interact(alice, InteractionHand.MAIN_HAND, Vec3.ZERO)
        assertEquals(12f to 2f, bob.health to alice.foodData.exhaustionLevel)

        val carol = server.join("Carol", 4.0, 64.0, 0.0)
        carol.health = 10f
        carol.interact(alice, InteractionHand.MAIN_HAND, Vec3.ZERO)
        // Carol wears no collar, so the same sneaking, fed petter leaves her at 10 health and the
        // particle count at 3.
        assertEquals(3 to 10f, server.overworld().particles.size to carol.health)
    }
}
