/*
 * Checks what each collar kind does to its wearer once its remote switches it on, and that
 * switching it off undoes the effect. Every test builds a fresh server where Alice collars Bob.
 * Alice then clicks the matching remote and the server ticks, so the collar's per-tick effect runs
 * before the assertions. The Paw test also connects the test client as Bob, because that effect
 * acts on key handling.
 */
package net.wellara.bluetoothcollars

import net.minecraft.client.Minecraft
import net.minecraft.network.protocol.game.ClientboundSetPlayerInventoryPacket
import net.minecraft.world.InteractionHand
import net.minecraft.world.effect.MobEffects
import net.minecraft.world.entity.Pose
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.item.ItemEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.Vec3
import net.wellara.bluetoothcollars.items.ModItems
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CollarEffectsTest {
    private val server = Host.server()
    private val alice = server.join("Alice", 0.0, 64.0, 0.0)
    private val bob = server.join("Bob", 2.0, 64.0, 0.0)

    @Test
    fun `clumsy makes the wearer drop the held stack`() {
        alice.collar(bob, ModItems.CLUMSY_COLLAR)
        val held = ItemStack(Items.IRON_INGOT, 5)
        bob.setItemInHand(InteractionHand.MAIN_HAND, held)
        // One tick with the collar still off must leave the stack in hand, so the drop comes only
        // from switching it on.
        server.tick()
        assertEquals(held, bob.getItemInHand(InteractionHand.MAIN_HAND))

        alice.click(ModItems.CLUMSY_REMOTE)
        server.tick()
        assertTrue(bob.getItemInHand(InteractionHand.MAIN_HAND).isEmpty)
        assertEquals(held, server.overworld().entities.filterIsInstance<ItemEntity>().single().item)
        // The last packet sent to Bob is an inventory update, so his client learns that the hand
        // is now empty.
        assertTrue(bob.connection.sent.last() is ClientboundSetPlayerInventoryPacket)
    }

    @Test
    fun `crawl keeps the wearer in the swimming pose across ticks`() {
        alice.collar(bob, ModItems.CRAWL_COLLAR)
        alice.click(ModItems.CRAWL_REMOTE)
        server.tick(3)
        assertEquals(Pose.SWIMMING, bob.pose)
        alice.click(ModItems.CRAWL_REMOTE)
        server.tick()
        assertEquals(Pose.STANDING, bob.pose)
    }

    @Test
    fun `paw blocks use while on and attack while shift-clicked on, on the wearer's client`() {
        alice.collar(bob, ModItems.PAW_COLLAR)
        val client = Minecraft.getInstance()
        client.connect(server, bob)
        // Counts how many use and attack actions one click of each key gets through, returned as
        // the pair (uses, attacks).
        fun press(): Pair<Int, Int> {
            val before = client.uses to client.attacks
            client.options.keyUse.click()
            client.options.keyAttack.click()
            client.handleKeybinds()
            return client.uses - before.first to client.attacks - before.second
        }
        assertEquals(1 to 1, press())
        // Trace: with nothing on, both actions get through (1 to 1). The plain click sets ACTIVE,
        // which blocks use (0 to 1). The shift-click also sets ACTIVE2, which blocks attack (0 to
        // 0). Another plain click turns ACTIVE off and leaves ACTIVE2 on, so only attack stays
        // blocked (1 to 0).
        alice.click(ModItems.PAW_REMOTE)
        assertEquals(0 to 1, press())
        alice.click(ModItems.PAW_REMOTE, sneaking = true)
        assertEquals(0 to 0, press())
        alice.click(ModItems.PAW_REMOTE)
        assertEquals(1 to 0, press())
    }

    @Test
    fun `tiny cuts scale, jump strength and speed by three quarters while on`() {
        alice.collar(bob, ModItems.TINY_COLLAR)
        alice.click(ModItems.TINY_REMOTE)
        server.tick()
        // Each value is a quarter of its base: scale 1.0 gives 0.25, jump strength 0.42 gives
        // 0.105, and movement speed 0.1 gives 0.025.
        assertEquals(listOf(0.25, 0.105, 0.025), listOf(Attributes.SCALE, Attributes.JUMP_STRENGTH, Attributes.MOVEMENT_SPEED).map { bob.getAttributeValue(it) })
        alice.click(ModItems.TINY_REMOTE)
        server.tick()
        assertEquals(1.0, bob.getAttributeValue(Attributes.SCALE))
    }

    @Test
    fun `blinding gives infinite blindness until switched off`() {
        alice.collar(bob, ModItems.BLINDING_COLLAR)
        alice.click(ModItems.BLINDING_REMOTE)
        server.tick()
        assertTrue(bob.getEffect(MobEffects.BLINDNESS)!!.isInfiniteDuration)
        alice.click(ModItems.BLINDING_REMOTE)
        server.tick()
        assertNull(bob.getEffect(MobEffects.BLINDNESS))
    }

    @Test
    fun `frozen takes gravity and motion away until switched off`() {
        bob.teleportTo(2.0, 70.0, 0.0)
        bob.deltaMovement = Vec3(0.3, 0.0, 0.0)
        alice.collar(bob, ModItems.FROZEN_COLLAR)
        alice.click(ModItems.FROZEN_REMOTE)
        // Gravity and motion are cleared by the click itself, before any tick. Three ticks later
        // Bob is still at exactly (2, 70, 0), six blocks above the ground level the players join
        // at.
        assertTrue(bob.isNoGravity)
        assertEquals(Vec3.ZERO, bob.deltaMovement)
        server.tick(3)
        assertEquals(Vec3(2.0, 70.0, 0.0), bob.position())

        alice.click(ModItems.FROZEN_REMOTE)
        server.tick()
        assertFalse(bob.isNoGravity)
        // Once the collar is off, a single tick of gravity already takes him below y 70.
        assertTrue(bob.y < 70.0)
    }
}
