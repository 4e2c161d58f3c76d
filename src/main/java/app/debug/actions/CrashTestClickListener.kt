/*
 * Records a Crashlytics log line, then throws from the click handler to test crash reporting.
 */
package app.debug.actions

import android.view.View
import com.crashlytics.android.Crashlytics

object CrashTestClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        Crashlytics.log("java测试崩溃 log")
        throw Exception("java测试崩溃")
    }
}
