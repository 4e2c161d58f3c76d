/*
 * Runs when the matching history deletion is confirmed. It logs a click event under the page
 * notice.matching, then hands a SessionRefreshRunnable to ThreadUtils.execute.
 */
package app.roundcorner.style

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.ui.dialog.CommonDialog
import app.base.util.thread.ThreadUtils
import com.galravan.mdlog.MDLog

internal class DeleteMatchingHistoryConfirm(val owner: MatchingDeleteClickListener,
                                            s: String, s1: String, s2: String)
    : CommonDialog.ActionListener {

    override fun onAction() {
        val params = Bundle()
        params.putString("page", "notice.matching")
        params.putString("action", "delete.history")
        // An empty item_id is sent when the menu has no session or chatWith user.
        params.putString("item_id", owner.owner.imSession?.chatWith ?: "")
        params.putString("source", "matching_list")
        MDLog.e("FirebaseLog", "event:"
                + "click"
                + " params: "
                + params, null)
        AnalyticsTracker.getAnalytics()?.logEvent("click", params)
        // The runnable reaches the menu's session through this object's owner chain.
        ThreadUtils.execute(2, SessionRefreshRunnable(this))
    }
}
