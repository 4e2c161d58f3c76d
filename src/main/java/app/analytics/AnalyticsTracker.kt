/*
 * Keeps the app's Firebase Analytics handle and advertising ID, and turns page views, clicks and
 * task steps into named events with string parameters. Every helper ends in logEvent, which always
 * writes the event to MDLog but forwards it to Firebase only once analytics has been assigned;
 * events logged before that are dropped.
 */
package app.analytics

import android.os.Bundle
import com.galravan.mdlog.MDLog
import com.google.firebase.analytics.FirebaseAnalytics
import app.util.LogHelper

object AnalyticsTracker {
    val instance = this
    @JvmField
    var analytics: FirebaseAnalytics? = null
    /**
     * Reads and writes the same analytics field, so setting either one changes where logEvent
     * sends events.
     */
    var firebaseAnalytics: FirebaseAnalytics?
        get() = analytics
        set(value) {
            analytics = value
        }
    @JvmField
    var gaid: String? = null
    fun getAnalytics(): FirebaseAnalytics? = analytics
    fun logOlaaTask(page: String, action: String) {
        logEvent("olaa_task", LogHelper.twoStringBundle("page", page, "action", action))
    }

    fun logEvent(eventString: String, params: Bundle?) {
        // A null params becomes an empty Bundle, so Firebase always receives a bundle.
        val _params: Bundle = if (params == null) Bundle() else params!!
        MDLog.e("FirebaseLog", LogHelper.concat("event:", eventString, " params: ", params))
        if (analytics != null) {
            analytics!!.logEvent(eventString, _params)
        }
    }

    fun logEvent(eventString: String, action: String) {
        logEvent(eventString, LogHelper.singleStringBundle("action", action))
    }

    fun logPageView(page: String) {
        logPageView(page, null)
    }

    fun logPageView(page: String, action: String?) {
        val params = LogHelper.singleStringBundle("page", page)
        // A null or empty action leaves the key out, so logPageView("home") sends a pv event
        // carrying only the page.
        if (!action.isNullOrEmpty()) {
            params.putString("action", action)
        }
        logEvent("pv", params)
    }

    fun logClick(page: String, action: String, reason: String? = null) {
        val params = LogHelper.twoStringBundle("page", page, "action", action)
        if (!reason.isNullOrEmpty()) {
            params.putString("reason", reason)
        }
        logEvent("click", params)
    }
}
