/*
 * Presents a bottom action sheet with take photo, pick local photo, an optional take video and
 * cancel, and reports the choice to a PhotoActionListener. The constructor inflates and wires the
 * view and logs a show analytics event. That event therefore fires when the dialog is built, not
 * when show() is called. onCreate pins the window to the bottom at full screen width. The dialog
 * handles every click itself: each choice dismisses first, then calls the listener, then logs a
 * click event tagged with the stored category and an item_id.
 */
package e.n.b.d.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import app.analytics.AnalyticsTracker
import com.galravan.mdlog.MDLog
import sg.olaa.chat.R

class PhotoActionDialog : Dialog, View.OnClickListener {

    interface PhotoActionListener {
        fun onTakePhotoSelected()
        fun onLocalPhotoSelected()
        fun onTakeVideoSelected()
    }

    /**
     * Receives exactly one of the three choice callbacks per selected option; cancel never reaches
     * it.
     */
    private var listener: PhotoActionListener
    /**
     * Sent as the category analytics parameter; the constructor always overwrites the "other"
     * default, so this may end up null.
     */
    private var category: String? = "other"

    constructor(
        context: Context,
        listener: PhotoActionListener,
        category: String?,
        showTakeVideo: Boolean = false
    ) : super(
        context,
        R.style.ActionSheetDialogStyle
    ) {
        this.listener = listener
        this.category = category

        val view = layoutInflater.inflate(R.layout.dialog_photo_action, null)

        // This must run before setContentView below, because Android rejects window feature
        // requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        view.findViewById<View>(R.id.cancel)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.takePhoto)!!.setOnClickListener(this)
        // The listener is wired even when the row is hidden; a GONE view cannot be clicked, so the
        // video branch only fires when showTakeVideo is true.
        view.findViewById<View>(R.id.takeVideo)!!.setOnClickListener(this)
        view.findViewById<View>(R.id.localPhoto)!!.setOnClickListener(this)

        setCanceledOnTouchOutside(true)

        if (showTakeVideo) {
            view.findViewById<View>(R.id.takeVideo)!!.visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.takeVideo)!!.visibility = View.GONE
        }

        super.setContentView(view)

        // This event is logged every time a dialog is constructed, whether or not it is ever
        // shown.
        val bundle = Bundle()
        bundle.putString("page", "system.window")
        bundle.putString("action", "pic.select")
        bundle.putString("category", category)
        val msg = "event:show params: $bundle"
        MDLog.e("FirebaseLog", msg, null)
        AnalyticsTracker.analytics?.logEvent("show", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialogWindow = window
        // Bottom gravity plus a width equal to the display width makes the sheet span the lower
        // edge of the screen; the height keeps whatever the attributes already hold.
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val windowManager = dialogWindow.windowManager
        val display = windowManager.defaultDisplay  // 获取屏幕宽、高
        val params = dialogWindow.attributes  // 获取对话框当前的参数值
        params.width = display.width    // 宽度设置为屏幕宽度
        dialogWindow.attributes = params
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.takePhoto -> {
                // Dismissal happens before the listener runs, so the listener acts with the sheet
                // already closing; the event is logged last.
                dismiss()
                listener.onTakePhotoSelected()
                val bundle = Bundle()
                bundle.putString("page", "system.window")
                bundle.putString("action", "pic.select")
                bundle.putString("category", category)
                bundle.putString("item_id", "shot")
                val msg = "event:click params: $bundle"
                MDLog.e("FirebaseLog", msg, null)
                AnalyticsTracker.analytics?.logEvent("click", bundle)
            }
            R.id.takeVideo -> {
                dismiss()
                listener.onTakeVideoSelected()
                val bundle = Bundle()
                bundle.putString("page", "system.window")
                bundle.putString("action", "pic.select")
                bundle.putString("category", category)
                bundle.putString("item_id", "video")
                val msg = "event:click params: $bundle"
                MDLog.e("FirebaseLog", msg, null)
                AnalyticsTracker.analytics?.logEvent("click", bundle)
            }
            R.id.localPhoto -> {
                dismiss()
                listener.onLocalPhotoSelected()
                val bundle = Bundle()
                bundle.putString("page", "system.window")
                bundle.putString("action", "pic.select")
                bundle.putString("category", category)
                bundle.putString("item_id", "local")
                val msg = "event:click params: $bundle"
                MDLog.e("FirebaseLog", msg, null)
                AnalyticsTracker.analytics?.logEvent("click", bundle)
            }
            // Cancel only dismisses: there is no listener call and no click event.
            R.id.cancel -> dismiss()
        }
    }
}
