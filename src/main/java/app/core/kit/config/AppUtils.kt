package app.core.kit.config

import android.content.pm.PackageManager
import app.context.AppContextHolder
import core.app.common.config.AppConfig
import java.io.File
import java.security.MessageDigest

/**
 * AppConfig's facts under the names the network, push and screen code use.
 */
object AppUtils {

    val initialized: Boolean
        get() = AppConfig.isDebugBuild

    val isInitialized: Boolean
        get() = AppConfig.isDebugBuild

    /** Tab padding in pixels (16 dp). */
    val padding: Int
        get() = (16 * AppContextHolder.context.resources.displayMetrics.density).toInt()

    @JvmStatic
    fun getUserAgent(): String = AppConfig.getUserAgent()

    @JvmStatic
    fun getImDir(): File = AppConfig.Dir.getImDir()

    /** SHA-1 of the app's signing certificate, as hex; empty when it can't be read. */
    @JvmStatic
    fun getKeystoreSha1(): String {
        return try {
            val context = AppContextHolder.context
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signatures = info.signatures
            if (signatures == null || signatures.isEmpty()) {
                ""
            } else {
                MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray())
                        .joinToString("") { String.format("%02X", it) }
            }
        } catch (e: Exception) {
            ""
        }
    }

    object StorageDirs {
        @JvmStatic
        fun getCacheDir(): File = AppConfig.Dir.getCacheDir()

        @JvmStatic
        fun getVideoDir(): File = AppConfig.Dir.getVideoDir()

        val videoDir: File
            @JvmName("videoDirFile") get() = AppConfig.Dir.getVideoDir()
    }
}
