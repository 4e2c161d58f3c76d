/*
 * Builds and sends a user report when the confirm dialog is accepted. The reason code is taken
 * from the tag of the checked radio button. An analytics "click" event is then logged with the
 * page, action, item id, reason and source. Finally the reason code and the blackSwitch state go
 * to reportViewModel.submitReport.
 */
package app.chat.im.report

import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.ui.dialog.CommonDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.im.view.ReportActivity
import sg.olaa.chat.R

class ReportSubmitListener(val activity: ReportActivity) : CommonDialog.ActionListener {
    override fun onAction() {
        val reasonRadioGroup: RadioGroup = activity.findViewById(R.id.rg_report)!!
        // Assumes a reason is checked. If none is checked, findViewById gets no view and the `!!`
        // throws.
        val reasonCode =
            activity.findViewById<RadioButton>(reasonRadioGroup.checkedRadioButtonId)!!.getTag().toString()
        // If remoteId is null, nothing is logged and nothing is submitted.
        activity.remoteId?.also { remoteId ->
            val bundle = bundleOf(
                "page" to "feedback.report",
                "action" to "report.submit"
            )
            val from = activity.intent.getStringExtra("from")
            bundle.putString("item_id", activity.remoteId)
            bundle.putString("reason", reasonCode)
            // The "from" extra selects the source label: "feed" becomes "moment", "flash_chat"
            // becomes "vallaria", and null or any unknown value becomes "im".
            bundle.putString(
                "source", when (from) {
                    "say_hi_chat" -> "sayhi"
                    "feed" -> "moment"
                    "flash_chat" -> "vallaria"
                    "profile" -> "profile"
                    else -> "im"
                }
            )
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
            // An empty string is passed in the slot where the cheat flow sends image ids, and the
            // switch state is passed as the last flag.
            activity.reportViewModel
                .submitReport(
                    remoteId,
                    activity.reportType,
                    reasonCode,
                    "",
                    activity.findViewById<Switch>(R.id.blackSwitch)!!.isChecked()
                )
        }

    }
}
