// The README's example: the host's part of one remote click, on the stand-in integrated server with the built mod jar.
package net.wellara.bluetoothcollars.example;

import eu.pb4.trinkets.api.TrinketsApi;
import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public final class Example {
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("bluetooth_collars", path);
    }

    public static void main(String[] args) throws Exception {
        // The loader must launch first, so the mod's items exist before they are looked up by id.
        Launcher.launch();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer alice = server.join("Alice", 0, 64, 0);
        ServerPlayer bob = server.join("Bob", 3, 64, 0);

        // Alice sneaks and uses a Tiny Collar to claim it; Bob puts it on.
        ItemStack collar = new ItemStack(BuiltInRegistries.ITEM.getValue(id("tiny_collar")));
        alice.setItemInHand(InteractionHand.MAIN_HAND, collar);
        alice.setShiftKeyDown(true);
        alice.setPose(Pose.CROUCHING);
        collar.use(alice.level(), alice, InteractionHand.MAIN_HAND);
        // Sneaking is undone here so that the remote use below is a plain click.
        alice.setShiftKeyDown(false);
        alice.setPose(Pose.STANDING);
        alice.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // The same stack object is equipped, so collar below reads the state of what Bob is
        // wearing.
        TrinketsApi.getAttachment(bob).equip(collar);

        // Alice uses a Tiny Remote on the ground beside her, and the server ticks.
        ItemStack remote = new ItemStack(BuiltInRegistries.ITEM.getValue(id("tiny_remote")));
        alice.setItemInHand(InteractionHand.MAIN_HAND, remote);
        // The click is on the ground block beside Alice, at y=63.
        remote.useOn(new UseOnContext(alice, InteractionHand.MAIN_HAND, new BlockPos(1, 63, 0)));
        // One tick applies the switched collar, as TickUpkeepTest shows.
        server.tickServer();

        System.out.println("Bob's overlay: " + bob.overlayMessages);
        // get(0) throws if the click played no sound.
        System.out.println("Sound played: " + server.overworld().sounds.get(0).sound().location() + " at " + server.overworld().sounds.get(0).pos());
        System.out.println("Collar active: " + collar.get(BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(id("active"))));
        // The scale read here is the value after the tick has applied the collar's modifiers.
        System.out.println("Bob's scale: " + bob.getAttributeValue(Attributes.SCALE));
    }
}
