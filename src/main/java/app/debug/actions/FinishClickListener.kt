/*
 * Closes the APK list activity when its bound view is clicked.
 */
package app.debug.actions

import android.view.View
import com.zenrodor.colombo.debug.AppApKActivity

class FinishClickListener(val activity: AppApKActivity) :View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
