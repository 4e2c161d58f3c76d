package core.framework.util

import prefs.user.UserPreferences
import java.util.UUID

object DeviceIdProvider {

    /** A random id made on first use and kept in the global preferences. */
    @JvmStatic
    fun getDeviceId(): String {
        var id = UserPreferences.getGlobalString("device_id", "")
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            UserPreferences.putGlobalString("device_id", id)
        }
        return id
    }
}
