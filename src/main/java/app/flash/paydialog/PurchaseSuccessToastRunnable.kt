/*
 * Shows a long, centred toast with the purchase-success message when run, inflating the custom
 * toast layout with the application context. Failures while building or showing the toast are
 * printed and swallowed.
 */
package app.flash.paydialog

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.res.R
import c.AppContext
import app.widget.R as WidgetR

object PurchaseSuccessToastRunnable : Runnable {
    override fun run() {
        val messageRes = R.string.word_suc_purchase
        try {
            val toast = Toast(AppContext.context)
            val toastView = LayoutInflater.from(AppContext.context).inflate(WidgetR.layout.view_toast_custom, null)
            val textView = toastView.findViewById<TextView>(WidgetR.id.tv_common_custom)!!
            toast.view = toastView
            toast.setGravity(Gravity.CENTER, 0, 0)
            textView.setText(messageRes)
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
