// Stand-in for Minecraft's client, in the same JVM as its integrated server: options, player, connection and key handling.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public Player player;
    public ClientPacketListener connection;
    public int uses, attacks;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Joins the integrated server as the given player. */
    public void connect(MinecraftServer server, Player player) {
        this.connection = new ClientPacketListener(server);
        this.player = player;
    }

    /** Turns each key click into an action of the player: use the held item, or attack. */
    public void handleKeybinds() {
        while (options.keyUse.consumeClick()) {
            uses++;
            // Uses the item directly, with no packet to the server as in Minecraft.
            player.getItemInHand(InteractionHand.MAIN_HAND).use(player.level(), player, InteractionHand.MAIN_HAND);
        }
        while (options.keyAttack.consumeClick()) attacks++;
    }
}
