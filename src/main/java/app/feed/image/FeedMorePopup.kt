/*
 * Builds a focusable popup sized to wrap its content, using the feed "more" menu layout. It keeps
 * the report and delete rows in fields so callers can attach handlers and show popupWindow.
 */
package app.feed.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.FragmentManager
import sg.olaa.chat.R

class FeedMorePopup(val context: Context,val fragment: FragmentManager) {
    var popupWindow: PopupWindow? = null

    var reportView: View? = null
    var deleteView: View? =null


    init {
        popupWindow = PopupWindow(context)
        // The layout is inflated with no parent, so its root layout params are dropped; the
        // WRAP_CONTENT width and height below decide the size.
        val reportView = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(
                R.layout.layout_feed_more,
                null
            )

        with(reportView){
            // The qualified this is required because the local reportView shadows the property of
            // the same name.
            this@FeedMorePopup.reportView = findViewById(R.id.feed_more_report)
            deleteView = findViewById(R.id.feed_more_delete)
        }
        popupWindow?.apply {
            isFocusable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = reportView
            setBackgroundDrawable(null)
        }

    }



}
