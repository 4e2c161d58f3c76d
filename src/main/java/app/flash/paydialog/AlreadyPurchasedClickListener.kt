/*
 * Shows a long, centred toast with the already-purchased message whenever a view it is set on is
 * clicked. It inflates a custom toast layout with the application context. Any failure while
 * building or showing the toast is printed and swallowed.
 */
package app.flash.paydialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.res.R
import c.AppContext
import app.widget.R as WidgetR

object AlreadyPurchasedClickListener : View.OnClickListener{
    override fun onClick(view: View?) {
        val messageRes = R.string.word_already_purchased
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
