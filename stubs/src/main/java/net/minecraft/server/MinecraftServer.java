// Stand-in for Minecraft's integrated server: one level, its players and advancements, chat, and the tick that fires START_SERVER_TICK and then ticks the entities.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.Entity;

public class MinecraftServer {
    public final List<String> chat = new ArrayList<>();
    private final ServerLevel overworld = new ServerLevel();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public void broadcast(String message) {
        chat.add(message);
        System.out.println(message);
    }

    public ServerPlayer join(String name, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.setPos(x, y, z);
        playerList.placeNewPlayer(player);
        return player;
    }

    public void tickServer() {
        // Only START_SERVER_TICK fires here; Minecraft also fires END_SERVER_TICK once the tick
        // ends.
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (Entity entity : List.copyOf(overworld.getEntities())) entity.tick();
    }
}
