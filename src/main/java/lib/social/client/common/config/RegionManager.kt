package lib.social.client.common.config

import java.util.Locale

/** The device's region, read again on each start of the main page. */
object RegionManager {
    @JvmStatic
    var region: String = ""
        private set

    @JvmStatic
    fun refresh() {
        region = Locale.getDefault().country
    }
}
