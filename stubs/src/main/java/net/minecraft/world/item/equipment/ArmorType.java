// Stand-in for Minecraft's ArmorType: the armour slots.
package net.minecraft.world.item.equipment;

public enum ArmorType {
    /**
     * No BODY slot here, unlike Minecraft's.
     */
    HELMET, CHESTPLATE, LEGGINGS, BOOTS
}
