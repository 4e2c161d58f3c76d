/*
 * Handles the report action in the profile popup: logs an operation.report click when a user is
 * loaded, opens the report screen for the fragment's userId, then dismisses the popup.
 */
package app.profile.birthday

import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.im.view.ReportActivity
import kotlin.jvm.internal.Ref

class ReportProfileClickListener(private val owner: UserFragment.PlaceholderHolder, private val popup: Ref.ObjectRef<PopupWindow>): View.OnClickListener {
    override fun onClick(v: View?) {
        // Logging is skipped when user is null, but the report still opens, since it uses userId
        // rather than user.
        owner.fragment.user?.let {
            val bundle = Bundle()
                .apply {
                    putString("page", "others.profile")
                    putString("item_id", it.id)
                    putString("item_gender", it.gender?.name)
                    putString("action",  "operation.report")
                }
            MDLog.e(
                "FirebaseLog",
                "event:click params: $bundle",
                null
            )

            AnalyticsTracker.analytics?.logEvent("click", bundle)
        }
        ReportActivity.startReport(owner.fragment.activity!!, owner.fragment.userId, "USER_PROFILE", true,"profile")
        // The popup is taken from the Ref at click time and dismissed only after the report screen
        // has been started.
        popup.element.dismiss()
    }
}
