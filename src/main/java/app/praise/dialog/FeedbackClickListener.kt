/*
 * Opens a chat from the praise dialog, logs a feedback click, then dismisses the dialog.
 */
package app.praise.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.chat.view.ChatActivity

internal class FeedbackClickListener(private val dialog: AppPraiseDialog) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The cast requires the dialog to have been created with a FragmentActivity. A null or
        // other context throws here, before logging and dismissal.
        ChatActivity.startChat(AppPraiseDialog.contextOf(dialog) as FragmentActivity, "10002", "evaluate_dialog")

        val bundle = Bundle()
        bundle.putString("page", "system.window")
        bundle.putString("action", "evaluate.feedback")
        MDLog.e("FirebaseLog", "event:" + "click" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)
        dialog.dismiss()
    }
}
