/*
 * Hosts the flash-not-start dialog. Creating the dialog logs a show event, fills in the time range
 * from VallaRiaManager when one is set, and lets the cancel text dismiss it.
 */
package app.roundcorner.style

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.vallaria.VallaRiaManager
import app.ui.dialog.BaseDialog
import com.galravan.mdlog.MDLog
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class VallaRiaDialogFragment : BaseDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return FlashNotStartDialog(activity!!)
    }

    /**
     * Being inner gives onCreate access to the fragment's getString for the time-range text.
     */
    inner class FlashNotStartDialog(context: Context):
        Dialog(context, R.style.BaseDialogStyle) {

        @SuppressLint("StringFormatInvalid")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            val params = Bundle()
            params.putString("page", "system.window")
            params.putString("action", "quickchat.forbid")
            MDLog.e("FirebaseLog", "event:" + "show" + " params: " + params, null)
            // The show event is logged on every onCreate, before the layout is set.
            AnalyticsTracker.getAnalytics()?.logEvent("show", params)

            setContentView(R.layout.dialog_flash_notstart)
            // With no displayTime, olaaTextView10 keeps the text from the layout.
            if (VallaRiaManager.getInstance().displayTime != null) {
                val tv: OlaaTextView = findViewById(R.id.olaaTextView10)!!
                tv.text = getString(R.string.word_flash_chat_time_range, VallaRiaManager.getInstance().displayTime)
            }
            val btnCancel: OlaaTextView = findViewById(R.id.olaaTextView11)!!
            btnCancel.setOnClickListener(DismissClickListener2(this))
        }
    }
}
