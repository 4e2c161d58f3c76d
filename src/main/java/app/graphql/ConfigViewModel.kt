package app.graphql

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.kit.config.LogConfig
import app.dragsort.GsonUtils
import app.report.ConfigApi
import com.zenrodor.framework.domain.OlaaConfig
import core.app.common.config.AppConfig
import java.io.File
import kotlin.concurrent.thread

/**
 * Loads the server config (/app/config) off the main thread, keeps it in the config file the
 * Application reads at start, and hands it to the observers. A failed load hands on the cached
 * config, or null when there is none.
 */
class ConfigViewModel : ViewModel() {

    private val configLiveData = MutableLiveData<OlaaConfig?>()

    fun getConfigLiveData(): LiveData<OlaaConfig?> = configLiveData

    fun loadConfig() {
        thread(name = "ConfigLoad") {
            val config = try {
                val json = ConfigApi.getInstance().fetchConfig()
                val loaded = GsonUtils.fromJson(json, OlaaConfig::class.java)
                if (loaded != null) {
                    configFile().writeText(json, Charsets.UTF_8)
                }
                loaded
            } catch (e: Exception) {
                LogConfig.config
            }
            Handler(Looper.getMainLooper()).post { configLiveData.value = config }
        }
    }

    /** Drops the cached config, so the next start loads it anew (in the new language). */
    fun clearConfig() {
        configFile().delete()
        LogConfig.config = null
    }

    private fun configFile() = File(AppConfig.Dir.getConfigDir(), "appConfig")
}
