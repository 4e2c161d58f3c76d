/*
 * A bottom-anchored dialog that pages through images with titles and text, with a tab indicator
 * and two buttons. Callers create it with newInstance or setData and chain setters. Those values
 * are read later: texts and pages in onCreateView, window and cancel settings in onStart. So they
 * must be set before the dialog is shown. A button tap runs the matching ButtonClickListener, then
 * dismisses if the matching flag allows, and onDismiss forwards to the optional dismiss listener.
 */
package app.praise.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.dialog.BaseDialog
import c.A.N
import com.google.android.material.tabs.TabLayout
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

class CommonImageTipDialog : BaseDialog(), View.OnClickListener {

    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var data: List<CommonImageTipDialogData>? = null
    private var positiveText: String = N.d(R.string.button_ok)
    private var negativeText: String = N.d(R.string.word_cancel)
    private var positiveListener: ButtonClickListener? = null
    private var negativeListener: ButtonClickListener? = null

    private var mainButton: TextView? = null
    private var subButton: TextView? = null

    /**
     * The two cancel flags are copied onto the dialog in onStart. The two dismiss flags are read
     * on each click, so they can change at any time.
     */
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var dismissOnMainClick = true
    private var dismissOnSubClick = true

    private var imagePager: ViewPager? = null
    private var tabIndicator: TabLayout? = null

    companion object {
        fun newInstance(data: List<CommonImageTipDialogData>): CommonImageTipDialog {
            return CommonImageTipDialog().apply {
                this.data = data
            }
        }
    }

    fun setData(data: List<CommonImageTipDialogData>) {
        this.data = data
    }

    fun setDialogCancelable(cancelable: Boolean): CommonImageTipDialog {
        this.cancelable = cancelable
        return this
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): CommonImageTipDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setDismissOnMainClick(dismissOnMainClick: Boolean): CommonImageTipDialog {
        this.dismissOnMainClick = dismissOnMainClick
        return this
    }

    fun setDismissOnSubClick(dismissOnSubClick: Boolean): CommonImageTipDialog {
        this.dismissOnSubClick = dismissOnSubClick
        return this
    }

    /**
     * The listener runs before dismissal, so it sees the dialog still open. Ids other than the two
     * buttons are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.common_main_btn -> {
                positiveListener?.onClick()
                if (dismissOnMainClick) {
                    dismissSafely()
                }
            }
            R.id.common_sub_btn -> {
                negativeListener?.onClick()
                if (dismissOnSubClick) {
                    dismissSafely()
                }
            }
            else -> return
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.dialog_common_image_tip_photo, null)

        mainButton = view.findViewById(R.id.common_main_btn)
        subButton = view.findViewById(R.id.common_sub_btn)
        imagePager = view.findViewById(R.id.common_image_container)
        tabIndicator = view.findViewById(R.id.common_image_indicator)

        mainButton?.setOnClickListener(this)
        subButton?.setOnClickListener(this)

        // Texts come from whatever setPositiveButton and setNegativeButton stored before the view
        // was created.
        mainButton?.text = positiveText
        subButton?.text = negativeText

        // The pager gets an adapter only when both data and the host activity exist; otherwise it
        // stays empty.
        data?.let { data ->
            activity?.let { context ->
                imagePager?.adapter = ImagePagerAdapter(context, data)
            }
        }
        // The true argument keeps the tabs in step with later adapter changes. With no adapter, no
        // tabs are shown.
        tabIndicator?.setupWithViewPager(imagePager, true)

        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        // -1 is MATCH_PARENT, so the dialog spans the screen width at the bottom edge.
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        params?.width = -1
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setWindowAnimations(R.style.CommonImageTipDialogAnimation)
    }

    fun setNegativeButton(btnText: String, listener: ButtonClickListener?): CommonImageTipDialog {
        this.negativeText = btnText
        this.negativeListener = listener
        return this
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): CommonImageTipDialog {
        this.dismissListener = listener
        return this
    }

    fun setPositiveButton(btnText: String, listener: ButtonClickListener?): CommonImageTipDialog {
        this.positiveText = btnText
        this.positiveListener = listener
        return this
    }

    private var lifecycleListener: LifecycleListener? = null

    fun setLifecycleListener(lifecycleListener: LifecycleListener): CommonImageTipDialog {
        this.lifecycleListener = lifecycleListener
        return this
    }

    override fun onResume() {
        super.onResume()
        lifecycleListener?.onResumed()
    }

    /**
     * super runs first, and the listener receives the same DialogInterface.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) {
            dismissListener!!.onDismiss(dialog)
        }
    }

    /**
     * Each page is its own inflated view, and that view is also the key object the pager tracks.
     */
    class ImagePagerAdapter(private val context: Context?, private val dataList: List<CommonImageTipDialogData>) : PagerAdapter() {

        /**
         * Identity holds because instantiateItem returns the page view itself.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }


        override fun getCount(): Int {
            return dataList.size
        }

        /**
         * Adds the page to the container itself, and destroyItem later removes that same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context).inflate(R.layout.view_image_info_item, container, false)
            val imageView: ImageView = view.findViewById(R.id.item_image)!!
            val titleView: TextView = view.findViewById(R.id.item_image_title)!!
            val infoView: TextView = view.findViewById(R.id.item_image_info)!!

            val data: CommonImageTipDialogData = dataList[position]
            titleView.text = data.title
            infoView.text = data.contentInfo
            // A non-empty imageUrl is handed to ImageLoader for this view, and imageResID is
            // ignored. Only an empty URL falls back to the resource id.
            if (data.imageUrl.isNotEmpty()) {
                (ImageLoader.with(imageView) as ImageRequestBuilder)
                        .apply {
                            setModel(data.imageUrl)
                            into(imageView)
                        }
            } else {
                imageView.setImageResource(data.imageResID)
            }

            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

    }

    /**
     * Callbacks take no arguments; the dialog decides dismissal itself after calling them.
     */
    interface ButtonClickListener {
        fun onClick()
    }

    /**
     * onResumed is called after super.onResume on every resume, not only the first.
     */
    interface LifecycleListener {
        fun onResumed()
    }
}
