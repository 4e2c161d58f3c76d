/*
 * Pairs a soft Activity reference, which memory pressure may clear, with a count.
 */
package app.state

import android.app.Activity
import java.lang.ref.SoftReference

class ActivityRef {
    var activityRef: SoftReference<Activity>? = null
    var count: Int = 0
}
