/*
 * Configurable confirm/cancel dialog built by setting its text, colour, image and listener fields
 * before it is shown. onCreateView reads those fields once to fill the inflated layout and wires
 * the two buttons to CancelClickListener and ConfirmClickListener, which call the stored
 * ActionListeners. onStart then sizes the window, and onDismiss can finish the host activity. The
 * setters return the dialog, so a chain such as newInstance().setTitleText(...).setConfirmListener
 * { }.showSafely(...) configures and shows it.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.R
import common.util.DisplayUtils
import app.util.StringUtils
import image.loader.ImageLoader

class CommonDialog : BaseDialog() {
    /**
     * Being a fun interface lets Kotlin callers pass a lambda as a listener.
     */
    fun interface ActionListener {
        fun onAction()
    }

    @JvmField var cancelText: String? = null
    @JvmField var confirmText: String? = null
    @JvmField var titleText: String? = null
    @JvmField var contentText: String? = null
    /**
     * Colour values are passed through DisplayUtils.getColor before use, not applied as they are.
     */
    var cancelColor: Int? = null
    var confirmColor: Int? = null
    var imageUrl: String? = null

    private var titleView: TextView? = null
    private var cancelView: TextView? = null
    private var confirmView: TextView? = null
    private var contentView: TextView? = null
    private var imageView: ImageView? = null
    @JvmField var cancelListener: ActionListener? = null
    @JvmField var confirmListener: ActionListener? = null
    private var titleHidden: Boolean = false
    /**
     * Applied to the Dialog through setCanceledOnTouchOutside in onCreateView.
     */
    @JvmField var cancelOnTouchOutside = true
    /**
     * Copied into isCancelable in onCreateView, so false stops cancelling by back press and by
     * outside touch alike.
     */
    @JvmField var cancelOnTouchOutsideFlag = true
    /**
     * Read by ConfirmClickListener to decide whether a confirm click also dismisses the dialog.
     */
    internal var cancelable = true

    companion object {
        fun newInstance(): CommonDialog {
            return CommonDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_olaa_commen, container, false)
        titleView = view.findViewById(R.id.common_dialog_title)
        cancelView = view.findViewById(R.id.common_tip_cancel)
        confirmView = view.findViewById(R.id.common_dialog_confirm)
        contentView = view.findViewById(R.id.common_dialog_content)
        imageView = view.findViewById(R.id.image)

        // Fields are read only here, so changes made after the view is created show up only if the
        // view is rebuilt.
        if (StringUtils.isEmpty(titleText)) {
            titleView?.visibility = View.GONE
        } else {
            titleView?.visibility = View.VISIBLE
            titleView?.text = titleText
        }
        contentView?.text = contentText
        if (titleHidden) {
            cancelView?.visibility = View.GONE
        }

        // An empty or null text leaves the layout's own button label in place.
        if (!StringUtils.isEmpty(cancelText)) {
            cancelView?.text = cancelText
        }
        cancelColor?.let {
            cancelView?.setTextColor(DisplayUtils.getColor(it))
        }
        cancelView?.setOnClickListener(CancelClickListener(this))

        if (!StringUtils.isEmpty(confirmText)) {
            confirmView?.text = confirmText
        }
        confirmColor?.let {
            confirmView?.setTextColor(DisplayUtils.getColor(it))
        }
        confirmView?.setOnClickListener(ConfirmClickListener(this))
        imageView?.run {
            // With an image present the content text shrinks to 15sp; without one the image view
            // is removed from the layout.
            if (imageUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val url = imageUrl!!
                ImageLoader.with(this@CommonDialog)
                    .load(url)
                    .into(this)
                contentView?.setTextSize(15f)
            }
        }
        isCancelable = cancelOnTouchOutsideFlag
        // The dialog?. call skips this when no Dialog has been created.
        dialog?.setCanceledOnTouchOutside(cancelOnTouchOutside)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        // Full width, content height, and a transparent window background so only the inflated
        // layout's own drawing shows.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** When set, the host activity finishes once the dialog is dismissed. */
    var isDismissFinishActivity = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isDismissFinishActivity) {
            activity?.finish()
        }
    }

    fun setConfirmColor(color: Int): CommonDialog {
        this.confirmColor = color
        return this
    }

    fun setTitleText(text: String?) = apply { titleText = text }

    fun setContentText(text: String?) = apply { contentText = text }

    fun setCancelText(text: String?) = apply { cancelText = text }

    fun setConfirmText(text: String?) = apply { confirmText = text }

    fun setCancelListener(listener: ActionListener?) = apply { cancelListener = listener }

    fun setConfirmListener(listener: ActionListener?) = apply { confirmListener = listener }

    fun setCancelOnTouchOutside(cancel: Boolean) = apply { cancelOnTouchOutside = cancel }

    fun setCancelOnTouchOutsideFlag(cancel: Boolean) = apply { cancelOnTouchOutsideFlag = cancel }
}
