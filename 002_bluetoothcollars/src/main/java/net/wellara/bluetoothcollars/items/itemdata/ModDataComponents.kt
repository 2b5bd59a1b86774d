/*
 * Registers six persistent data component types in the built-in registry when this object is first
 * initialized. Each type pairs an id from BluetoothCollars.id with a codec, which lets the value
 * be saved with the item stack. registerDataComponents only logs, but calling it touches the
 * object, and that runs all the registrations above it. It must therefore be called before any of
 * these types is used.
 */
package net.wellara.bluetoothcollars.items.itemdata

import com.mojang.serialization.Codec
import java.util.UUID
import net.wellara.bluetoothcollars.BluetoothCollars
import net.minecraft.core.BlockPos
import net.minecraft.core.Registry
import net.minecraft.core.UUIDUtil
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.registries.BuiltInRegistries

object ModDataComponents {

    /**
     * Stays registered under "owner" and holds a bare UUID, while OWNER below holds a list under
     * "owner_new". The two ids must stay distinct because each registration here claims its own
     * key.
     */
    @Deprecated(replaceWith = ReplaceWith("OWNER"), message = "Replaced with OWNER (owner_new)", level = DeprecationLevel.WARNING)
    val OWNER_OLD: DataComponentType<UUID> = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE, BluetoothCollars.id("owner"),
        DataComponentType.builder<UUID>().persistent(UUIDUtil.CODEC).build()
    )

    /**
     * Holds a list of owner UUIDs and supplies its own tooltip text through OwnerDataComponent.
     */
    val OWNER: DataComponentType<OwnerDataComponent> = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE, BluetoothCollars.id("owner_new"),
        DataComponentType.builder<OwnerDataComponent>().persistent(OwnerDataComponent.CODEC).build()
    )

    val LOCATION: DataComponentType<BlockPos> = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE, BluetoothCollars.id("location"),
        DataComponentType.builder<BlockPos>().persistent(BlockPos.CODEC).build()
    )

    /**
     * ACTIVE and ACTIVE2 are separate boolean components with identical codecs, told apart only by
     * their ids.
     */
    val ACTIVE: DataComponentType<Boolean> = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE, BluetoothCollars.id("active"),
        DataComponentType.builder<Boolean>().persistent(Codec.BOOL).build()
    )

    val ACTIVE2: DataComponentType<Boolean> = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE, BluetoothCollars.id("active2"),
        DataComponentType.builder<Boolean>().persistent(Codec.BOOL).build()
    )

    val BELL: DataComponentType<BellDataComponent> = Registry.register(
        BuiltInRegistries.DATA_COMPONENT_TYPE, BluetoothCollars.id("bell"),
        DataComponentType.builder<BellDataComponent>().persistent(BellDataComponent.CODEC).build()
    )

    /**
     * The body only logs; the registrations happen when Kotlin initializes this object, which this
     * call forces.
     */
    fun registerDataComponents() {
        BluetoothCollars.LOGGER.info("Registering Data Components for Bluetooth Collars")
    }

}
