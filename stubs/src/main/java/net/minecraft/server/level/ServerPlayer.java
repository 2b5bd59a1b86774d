// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    private PlayerAdvancements advancements;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    /**
     * Null until PlayerList.placeNewPlayer sets it; Minecraft's player has its advancements from
     * construction.
     */
    public PlayerAdvancements getAdvancements() {
        return advancements;
    }

    public void setAdvancements(PlayerAdvancements advancements) {
        this.advancements = advancements;
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }
}
