/*
 * Configures Firebase Remote Config from an activity. It logs the instance ID, picks a minimum
 * fetch interval, and starts fetch-and-activate with logging listeners. It then parses an XML
 * resource of entry/key/value pairs into a map and registers that map as in-app defaults. The
 * updateABTest preference switches on a 1-second interval and is cleared when read, so the next
 * call falls back to 3600 seconds.
 */
package app.remoteconfig

import android.app.Activity
import android.util.Log
import app.log.XmlIds
import com.galravan.mdlog.MDLog
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import prefs.user.UserPreferences
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

class RemoteConfigManager {
    companion object {
        /**
         * Created lazily; SYNCHRONIZED mode makes concurrent first access build only one instance.
         */
        val instance: RemoteConfigManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemoteConfigManager() }
        /**
         * A static field exposed to Java; setAbTestEnabled writes it, but each initRemoteConfig
         * call overwrites it from the preference.
         */
        @JvmField
        var abTestEnabled = false

        fun setAbTestEnabled(enabled: Boolean) {
            abTestEnabled = enabled
        }
    }

    fun initRemoteConfig(activity: Activity) {
        abTestEnabled = UserPreferences.getGlobalBoolean("updateABTest", false)
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(FetchResultListener.instance)
        val abTestManager = FirebaseRemoteConfig.getInstance()
        val abTestVersion: FirebaseRemoteConfigSettings
        if (abTestEnabled) {
            MDLog.d("ABTest", "1", null)
            UserPreferences.putGlobalBoolean("updateABTest", false)
            val builder = FirebaseRemoteConfigSettings.Builder()
            // A 1-second interval lets this fetch bypass the cached values, while the else branch
            // accepts results up to an hour old.
            builder.setMinimumFetchIntervalInSeconds(1L)
            abTestVersion = builder.build()
        } else {
            MDLog.d("ABTest", "3600", null)
            val builder = FirebaseRemoteConfigSettings.Builder()
            builder.setMinimumFetchIntervalInSeconds(3600L)
            abTestVersion = builder.build()
        }

        // Fetch and activate the remote config, logging each outcome
        val result = abTestManager.setConfigSettingsAsync(abTestVersion)
                .continueWithTask { abTestManager.fetchAndActivate() }
        // The complete listener is scoped to the activity, so Play services drops it when the
        // activity stops; the other three listeners stay attached.
        result.addOnCompleteListener(activity, FetchCompleteListener.instance)
        result.addOnFailureListener(FetchFailureListener.instance)
        result.addOnSuccessListener(ActivateSuccessListener.instance)
        result.addOnCanceledListener(FetchCanceledListener.instance)

        // Read the key/value defaults from the XML resource
        val remoteConfigDefaults = XmlIds.remote_config_defaults
        val context = activity
        // Only complete entries are collected; if resources or the XML are missing, or parsing
        // throws, whatever was gathered so far is still passed to setDefaultsAsync.
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val xml = resources.getXml(remoteConfigDefaults)
                if (xml == null) {
                    Log.e("FirebaseRemoteConfig",
                            "The XML referenced by the resourceId could not be found while trying to set defaults from an XML.")
                } else {
                    try {
                    var eventType = xml.eventType
                    var tagName: String? = null
                    var key: String? = null
                    var value: String? = null
                    // The codes are XmlPullParser events: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG
                    // and 4 TEXT.
                    while (eventType != 1) {
                        if (eventType == 2) {
                            // Remembers the latest open tag so the next text event knows whether
                            // it holds a key or a value.
                            tagName = xml.name
                        } else if (eventType == 3) {
                            // At each closing entry tag, the pair is stored only if both parts
                            // were seen; both are then reset so that one entry's parts never carry
                            // into the next.
                            if (xml.name == "entry") {
                                if (key != null && value != null) {
                                    // For example, <entry><key>a</key><value>1</value></entry>
                                    // yields defaults["a"] = "1"; a repeated key overwrites the
                                    // earlier value.
                                    defaults[key] = value
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.")
                                }
                                key = null
                                value = null
                            }
                            // Cleared on every end tag, so any text that follows a closing tag is
                            // skipped.
                            tagName = null
                        } else if (eventType == 4 && tagName != null) {
                            // Text under any tag other than key or value is only logged and never
                            // stored.
                            when (tagName) {
                                "key" -> key = xml.text
                                "value" -> value = xml.text
                                else -> Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.")
                            }
                        }
                        eventType = xml.next()
                    }
                    } finally {
                        // Closed in finally, so the parser is released even when parsing throws.
                        xml.close()
                    }
                }
            }
        } catch (e: XmlPullParserException) {
            // Parse and read errors are logged and not rethrown, so the method goes on to apply
            // the defaults collected so far.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }
        // Always reached, even with an empty map when nothing could be read.
        abTestManager.setDefaultsAsync(defaults)
    }
}
