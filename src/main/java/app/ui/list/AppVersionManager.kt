/*
 * Tracks the app's version against the values saved in global and per-user preferences. Each check
 * method first loads the stored code and name into its fields, then overwrites the stored copies
 * with the current ones. The fields therefore keep the previous run's values for the comparison
 * methods. A check must run before its matching comparison; until then the fields are still 0 and
 * empty, and an upgrade is reported.
 */
package app.ui.list

import prefs.user.UserPreferences

object AppVersionManager {
    var currentVersionCode = 175
        private set

    var currentVersionName = "1.7.3"
        private set

    var systemVersionCode: Int = 0  // 记录全局存储的版本号，每次升级更新
        private set

    var systemVersionName: String = ""  // 记录全局存储的版本名，每次升级更新
        private set

    var userVersionCode = 0  // 记录当前用户存储的版本号，每次升级更新
        private set

    var userVersionName = ""  // 记录当前用户存储的的版本名，每次升级更新
        private set

    fun checkSystemVersion() {
        systemVersionCode = UserPreferences.getGlobalInt("app_version_code", 0)
        systemVersionName = UserPreferences.getGlobalString("app_version_name", "")

        if (systemVersionCode != currentVersionCode) {
            UserPreferences.putGlobalInt("app_version_code", currentVersionCode)
        }

        if (systemVersionName != currentVersionName) {
            UserPreferences.putGlobalString("app_version_name", currentVersionName)
        }
    }

    /**
     * True only when the names differ and the code went up: a stored 170 under another name gives
     * true, while a stored 175 under another name gives false.
     */
    fun isUserVersionUpgrade(): Boolean {
        return currentVersionName != userVersionName && currentVersionCode > userVersionCode
    }

    fun isSystemVersionUpgrade(): Boolean {
        return currentVersionName != systemVersionName && currentVersionCode > systemVersionCode
    }

    fun checkUserVersion() {
        userVersionCode = UserPreferences.getUserInt("app_version_code", 0)
        userVersionName = UserPreferences.getUserString("app_version_name", "")

        if (userVersionCode != currentVersionCode) {
            UserPreferences.putUserInt("app_version_code", currentVersionCode)
        }

        if (userVersionName != currentVersionName) {
            UserPreferences.putUserString("app_version_name", currentVersionName)
        }
    }

    fun isNewerThanUserVersion(versionCode: Int): Boolean {
        return versionCode > userVersionCode
    }
}
