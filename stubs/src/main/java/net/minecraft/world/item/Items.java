// Stand-in for Minecraft's Items: the vanilla items the mod's recipes and interactions name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = register("air");
    public static final Wool WOOL = new Wool(register("white_wool"), register("light_blue_wool"), register("yellow_wool"),
        register("lime_wool"), register("pink_wool"), register("purple_wool"), register("black_wool"));
    public static final Copper COPPER_CHAIN = new Copper(new Copper.Weathering(register("copper_chain")));
    public static final Item COPPER_NUGGET = register("copper_nugget");
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item REDSTONE = register("redstone");
    public static final Item LEATHER = register("leather");
    public static final Item BELL = register("bell");
    public static final Item SHEARS = register("shears");

    /**
     * Every item gets bare default properties, so shears here have no durability and stack to 64,
     * unlike Minecraft.
     */
    private static Item register(String name) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }

    public record Wool(Item white, Item lightBlue, Item yellow, Item lime, Item pink, Item purple, Item black) {
    }

    public record Copper(Weathering weathering) {
        public record Weathering(Item unaffected) {
        }
    }
}
