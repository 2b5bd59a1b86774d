// Stand-in for Minecraft's ClientboundSetPlayerInventoryPacket: one inventory slot's contents.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundSetPlayerInventoryPacket(int slot, ItemStack contents) implements Packet<Object> {
}
