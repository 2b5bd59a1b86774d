// Stand-in for Minecraft's PlayerInfo: an online player as the client's player list shows it.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

public record PlayerInfo(GameProfile profile) {
    public GameProfile getProfile() {
        return profile;
    }
}
