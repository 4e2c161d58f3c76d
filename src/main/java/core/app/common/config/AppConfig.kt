/*
 * Holds a debug flag set from outside and builds a user-agent string from the package name,
 * LogConfig's channel and build code, the Android release and the device model. The nested Dir
 * object hands out named folders under the app's private files or cache directory, creating each
 * (with any missing parents) when it is asked for.
 */
package core.app.common.config

import android.os.Build
import app.context.AppContextHolder
import app.core.kit.config.LogConfig
import java.io.File

/**
 * Build facts and the app's storage folders.
 */
object AppConfig {

    /** This is the release build. */
    @JvmField
    var isDebugBuild: Boolean = false

    val isDebug: Boolean
        get() = isDebugBuild

    val initialized: Boolean
        get() = isDebugBuild

    @JvmStatic
    fun getUserAgent(): String {
        val context = AppContextHolder.context
        // For example, package p, channel c, build code 7, release r and model m give "p/c (7;
        // Android r; m)".
        return context.packageName + "/" + LogConfig.channelName + " (" + LogConfig.buildCode +
                "; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")"
    }

    /** Folders under the app's own storage; each is made on first use. */
    object Dir {
        /**
         * The folder is checked on every call, so one deleted at runtime is made again on the next
         * request. The app and image folders sit under cacheDir, where the system may clear files.
         */
        private fun dir(parent: File, name: String): File {
            val file = File(parent, name)
            if (!file.exists()) {
                file.mkdirs()
            }
            return file
        }

        @JvmStatic
        fun getLogDir(): File = dir(AppContextHolder.context.filesDir, "log")

        @JvmStatic
        fun getCacheDir(): File = dir(AppContextHolder.context.cacheDir, "app")

        @JvmStatic
        fun getMediaDir(): File = dir(AppContextHolder.context.filesDir, "media")

        @JvmStatic
        fun getConfigDir(): File = dir(AppContextHolder.context.filesDir, "config")

        @JvmStatic
        fun getImageDir(): File = dir(AppContextHolder.context.cacheDir, "image")

        @JvmStatic
        fun getVideoDir(): File = dir(AppContextHolder.context.filesDir, "video")

        @JvmStatic
        fun getImDir(): File = dir(AppContextHolder.context.filesDir, "im")
    }
}
