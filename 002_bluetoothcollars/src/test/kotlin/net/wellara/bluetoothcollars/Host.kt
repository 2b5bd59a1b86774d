package net.wellara.bluetoothcollars

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.fabricmc.loader.Launcher
import net.minecraft.server.MinecraftServer

/** Starts the mod once, as Fabric does, through the launcher that the tests run under. */
object Host {
    init {
        Launcher.launch()
    }

    fun server() = MinecraftServer()

    fun json(path: String): JsonObject =
        JsonParser.parseReader(javaClass.classLoader.getResourceAsStream(path)!!.reader()).asJsonObject
}
