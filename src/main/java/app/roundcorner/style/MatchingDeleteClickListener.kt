/*
 * Handles the delete-history entry of the flash session menu: it logs a click at once, then asks
 * for confirmation through a CommonDialog and dismisses the menu. Confirming runs
 * DeleteMatchingHistoryConfirm, which logs again under notice.matching and starts the session
 * upload.
 */
package app.roundcorner.style

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.ui.dialog.CommonDialog
import c.A.N
import com.galravan.mdlog.MDLog
import sg.olaa.chat.R

class MatchingDeleteClickListener(val owner: FlashSessionMenuDialog)
    : View.OnClickListener {

    override fun onClick(view: View) {
        val params = Bundle()
        params.putString("page", "matching.option")
        params.putString("action", "delete.history")
        params.putString("item_id", owner.imSession?.chatWith ?: "")
        params.putString("source", "matching_list")
        MDLog.e("FirebaseLog", "event:"
                + "click" +
                " params: "
                + params, null)
        // This click is logged before confirmation and whatever its outcome, even when no fragment
        // manager is available.
        AnalyticsTracker.getAnalytics()?.logEvent("click", params)

        val title = N.d(R.string.delete_chat_history_title)
        val content = N.d(R.string.delete_chat_history_content)
        val actionStr = N.d(R.string.word_delete)

        val manager = owner.fragmentManager
        if (manager != null) {
            val dialog = CommonDialog.newInstance()
            dialog.titleText = title
            dialog.contentText = content
            dialog.confirmText = actionStr
            dialog.setConfirmColor(R.color.common_red)
            // Passing this lets the confirm listener and its runnable reach owner's session later.
            dialog.confirmListener = DeleteMatchingHistoryConfirm(this, title, content, actionStr)
            dialog.showSafely(manager, "")
        }
        owner.dismissSafely()
    }
}
