/*
 * Single process-wide holder, created lazily through a nested object, for the preferences file
 * that stores the chosen app language.
 */
package language

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

class LanguageSpUtils private constructor() {
    companion object {
        val instance = InstanceHolder.INSTANCE
    }
    private object InstanceHolder {
        val INSTANCE = LanguageSpUtils()
    }
    var prefs: SharedPreferences? = null
    private val spName = "language_sp_utils_setting"
    /**
     * getAppLocale returns this for any stored code it does not match.
     */
    var locale: Locale? = null
    /**
     * Only the first call with a non-null context opens the preferences; until then getLanguage
     * returns null.
     */
    fun init(context: Context?) {
        if (this.prefs == null) {
            this.prefs = context?.getSharedPreferences(this.spName, Context.MODE_PRIVATE)
        }
    }
    public fun getLanguage(): String? {
        return this.prefs?.getString("app_setting_language_key", "")
    }
}
