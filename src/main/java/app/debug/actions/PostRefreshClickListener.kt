/*
 * On click, posts LogZipTask to FileLogComposer's handler without FeedbackManager's 30-second
 * throttle.
 */
package app.debug.actions

import android.view.View
import app.filelog.FileLogComposer
import app.filelog.LogZipTask

object PostRefreshClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        FileLogComposer.handler.post(LogZipTask)
    }
}
