/*
 * Sets DebugFlags.feedbackEnabled, then shows a toast saying the uid now appears on the profile
 * until the app restarts.
 */
package app.debug.actions

import android.view.View
import android.widget.Toast
import base.util.ToastUtils

object ShowUidClickListener : View.OnClickListener{
    override fun onClick(view: View?) {
        DebugFlags.feedbackEnabled = true
        ToastUtils.show("个人资料已显示uid\n重启失效", Toast.LENGTH_SHORT, false)
    }
}
