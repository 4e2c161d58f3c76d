/*
 * Shows a short, centred toast with a custom layout saying the item is already purchased whenever
 * a view using this listener is clicked.
 */
package app.blocklist

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.context.AppContextHolder
import sg.olaa.chat.R

object AlreadyPurchasedClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            val toast = Toast(AppContextHolder.context)
            // The layout is inflated from the shared app context rather than from the clicked
            // view, which may be null.
            val view = LayoutInflater.from(AppContextHolder.context).inflate(R.layout.view_toast_custom, null)
            val textView: TextView = view.findViewById<View>(R.id.tv_common_custom) as TextView
            toast.view = view
            toast.setGravity(Gravity.CENTER, 0, 0)
            textView.setText(R.string.word_already_purchased)
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
