/*
 * Defines the collar's armor material and the equipment asset key it points to.
 */
package net.wellara.bluetoothcollars.items.itemdata

import net.wellara.bluetoothcollars.BluetoothCollars
import net.minecraft.resources.ResourceKey
import net.minecraft.sounds.SoundEvents
import net.minecraft.tags.ItemTags
import net.minecraft.world.item.equipment.ArmorMaterial
import net.minecraft.world.item.equipment.ArmorType
import net.minecraft.world.item.equipment.EquipmentAsset
import net.minecraft.world.item.equipment.EquipmentAssets

object ModArmourMaterials {
    val COLLAR_MATERIAL_KEY: ResourceKey<EquipmentAsset> = ResourceKey.create(
        EquipmentAssets.ROOT_ID,
        BluetoothCollars.id("collar")
    )

    /**
     * Base durability 10, zero defense defined only for the helmet slot, enchantability 1, the
     * wolf armor equip sound, no toughness or knockback resistance, and repair with items tagged
     * for leather armor.
     */
    val COLLAR_MATERIAL = ArmorMaterial(
        10,
        mapOf(ArmorType.HELMET to 0),
        1,
        SoundEvents.ARMOR_EQUIP_WOLF,
        0.0f,
        0.0f,
        ItemTags.REPAIRS_LEATHER_ARMOR,
        COLLAR_MATERIAL_KEY
    )
}
