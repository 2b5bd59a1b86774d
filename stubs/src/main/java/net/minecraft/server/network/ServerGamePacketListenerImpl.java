// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection, recording what is sent.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

public final class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new ArrayList<>();

    /**
     * Only records the packet; nothing is transmitted.
     */
    public void send(Packet<?> packet) {
        sent.add(packet);
    }
}
