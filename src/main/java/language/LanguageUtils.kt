/*
 * Maps the stored language code to a Locale and builds a context whose resources use it.
 * getAppLocale reads LanguageSpUtils, so its init must run first. createConfigContext applies the
 * locale both as the JVM default and to a copy of the context's configuration. saveAppLanguage
 * writes the code to the same preferences key.
 */
package language

import android.content.Context
import android.content.res.Configuration
import com.galravan.mdlog.MDLog
import java.util.Locale

fun createConfigContext(context: Context?): Context? {
    val locale = getAppLocale()
    MDLog.d("App_Language", "createConfigurationContext: ${locale?.language}", null)
    // Locale.setDefault rejects null, so this step needs getAppLocale to resolve a locale.
    Locale.setDefault(locale)

    val configuration = Configuration(context?.resources?.configuration)
    configuration.setLocale(locale)
    return context?.createConfigurationContext(configuration)
}

fun getAppLocale(): Locale? {
    MDLog.d("App_Language", "getAppLocale: ${LanguageSpUtils.instance.getLanguage()}", null)
    // An unknown, empty or unread code falls to the holder's locale field.
    return when (LanguageSpUtils.instance.getLanguage()) {
        "vi" -> {
            Locale("vi", "VN")
        }
        "in" -> {
            Locale("in", "ID")
        }
        "ms" -> {
            Locale("ms", "MY")
        }
        "th" -> {
            Locale("th", "TH")
        }
        "en" -> {
            Locale("en", "US")
        }
        else -> {
            LanguageSpUtils.instance.locale
        }
    }
}

fun saveAppLanguage(language: String) {
    MDLog.d("App_Language", "saveAppLanguage: $language", null)
    val editor = LanguageSpUtils.instance.prefs?.edit()
    editor?.putString("app_setting_language_key", language)
    // commit, unlike apply, writes the change before returning.
    editor?.commit()
}
