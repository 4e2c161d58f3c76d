package lib.social.framework.util

import com.crashlytics.android.Crashlytics

/** Hands the signed-in user to the crash reporter. */
object CrashReportHelper {
    @JvmStatic
    fun setUser(user: String?) {
        Crashlytics.log("user: $user")
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        Crashlytics.setUserIdentifier(userId)
    }
}
