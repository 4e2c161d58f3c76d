package core.framework.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.context.AppContextHolder

object NetworkUtil {

    /** "wifi", "mobile", "ethernet", "other" or "none" for the active network. */
    @JvmStatic
    fun getNetworkType(): String {
        val cm = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return "none"
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    /** Whether there is an active network. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = getNetworkType() != "none"

    /** Whether the active network is Wi-Fi. */
    @JvmStatic
    fun isWifi(): Boolean = getNetworkType() == "wifi"
}
