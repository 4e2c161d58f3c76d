/*
 * Opens the APK list screen from the debug activity when its view is clicked.
 */
package app.debug.actions

import android.view.View
import com.zenrodor.colombo.debug.AppApKActivity
import com.zenrodor.colombo.debug.DebugActivity

class AppApkClickListener( private val activity: DebugActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppApKActivity.start(activity)
    }

}
