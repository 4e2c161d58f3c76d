package app.core.kit.config

import com.zenrodor.framework.domain.OlaaConfig

/**
 * Process-wide settings the Application fills at start: build name and code, server environment,
 * debug log switch, SDK app key and the cached server config.
 */
object LogConfig {

    /** Receives the app's error reports; the Application hands one in. */
    interface LogPrinter

    @JvmField
    var channelName: String = ""
    @JvmField
    var buildCode: Int = 0
    @JvmField
    var errorHandler: LogPrinter? = null
    @JvmField
    var environment: Int = 1
    @JvmField
    var debugLogEnabled: Boolean = false
    @JvmField
    var signKey: String = "YOUR_SDK_APP_KEY"

    /** True while MainActivity is alive, so a new launch is a warm start. */
    @JvmField
    var mainPageAlive: Boolean = false

    /** The server config (/app/config), kept in a file between launches. */
    @JvmField
    var config: OlaaConfig? = null

    val appConfig: OlaaConfig?
        get() = config

    val olaaConfig: OlaaConfig?
        get() = config

    /** The app is already running with its main page: launches are warm and skip the splash work. */
    val logEnabled: Boolean
        get() = mainPageAlive

    fun getChannelName(): String = channelName

    fun setEnvironment(env: Int) {
        environment = env
    }

    fun enableDebugLog() {
        debugLogEnabled = true
    }

    fun configureDebugLog() {
        debugLogEnabled = true
    }

    fun disableDebugLog() {
        debugLogEnabled = false
    }
}
