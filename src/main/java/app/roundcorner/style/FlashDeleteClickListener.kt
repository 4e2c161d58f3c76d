/*
 * When the flash session menu has a fragment manager and a chatWith user, opens the block dialog
 * for that user and logs a delete.matching click. The menu is dismissed in every case.
 */
package app.roundcorner.style

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog

internal class FlashDeleteClickListener(private val owner: FlashSessionMenuDialog)
    : View.OnClickListener {

    override fun onClick(view: View) {
        val manager = owner.fragmentManager
        if (manager != null) {
            owner.imSession?.chatWith?.let {
                // Unlike the chat session menu, this call passes "flash_session" and true.
                ChatSessionBlockDialog.show(manager, it, "flash_session", true)
                val bundle = Bundle()
                bundle.putString("page", "matching.option")
                bundle.putString("action", "delete.matching")
                bundle.putString("item_id", owner.imSession?.chatWith ?: "")
                bundle.putString("source", "matching_list")
                MDLog.e("FirebaseLog", "event:" +
                        "click" +
                        " params: "
                        + bundle, null)
                AnalyticsTracker.getAnalytics()?.logEvent("click", bundle)
            }
        }
        owner.dismissSafely()
    }
}
