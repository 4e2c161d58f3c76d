/*
 * A bottom dialog fragment for the flash-chat purchase. onCreateDialog builds a full-width
 * ContentDialog pinned to the bottom of the screen. That dialog's onCreate inflates the layout,
 * rounds and clips its root, and starts observing the commodity query with this fragment as
 * lifecycle owner. It then sets up the bottom button according to payMode. The descriptions are
 * read from the shared companion fields, so they must be set before the dialog is created. The
 * price observer and the share listener both receive the ContentDialog, not the fragment.
 */
package app.flash.paydialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.ui.dialog.BaseDialog
import app.data.model.ChatEntrySource
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayManager
import app.res.PayManager.PaySource
import app.res.R
import com.zenrodor.view.OlaaTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import c.A.N
import java.util.HashMap
import app.flash.paydialog.CommodityInfoObserver as FlashPriceObserver
import app.flash.paydialog.QuickChatShareClickListener as ShareClickListener

/**
 * payMode 0 hides the bottom button and 1 makes it share. -1 greys it out with the exhausted
 * listener, and any other value leaves it without a listener. The defaults are for the fragment
 * manager's rebuild only: with no price data the rebuilt dialog closes (onCreateDialog).
 */
open class FlashPayDialog(
    var priceData: MutableLiveData<ExecuteResult<PayCommodity>>? = null,
    private var payMode: Int = 0,
    var from: PaySource = PaySource.FLASH_CHAT
) :
    BaseDialog() {

    /**
     * Checked in onResume, which returns early while this is false; it starts false and nothing in
     * this class sets it.
     */
    var shouldRefresh: Boolean = false

    /**
     * The Dialog actually shown. It is an inner class so its onCreate can read payMode and use the
     * fragment as lifecycle owner; flashPayDialog exposes that fragment to helpers holding only
     * the dialog.
     */
    inner class ContentDialog(context: Context) : Dialog(context, R.style.BaseDialogStyle) {
        val flashPayDialog: FlashPayDialog
            get() = this@FlashPayDialog

        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {

            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_flash_pay)
            // A rounded outline combined with clipToOutline clips the root and its children to
            // rounded corners.
            findViewById<ConstraintLayout>(R.id.simple_dialog_root_cl)!!.outlineProvider =
                RoundedOutlineProvider()
            findViewById<ConstraintLayout>(R.id.simple_dialog_root_cl)!!.clipToOutline = true
            // Observing with the fragment as lifecycle owner stops updates once the fragment is
            // destroyed. The safe call skips observing entirely when the query returns null.
            PayManager.getPayService().queryCommodityType(ChatEntrySource.FLASH_CHAT)?.observe(this@FlashPayDialog, FlashPriceObserver(this))
            // Set before the when, so mode 0 overwrites it with alternateDesc while every other
            // mode keeps normalDesc.
            findViewById<OlaaTextView>(R.id.commodity_desc_tv)!!.text = normalDesc
            when (payMode) {
                0 -> {
                    findViewById<RelativeLayout>(R.id.cancel_pay_rl)!!.visibility = View.GONE
                    findViewById<OlaaTextView>(R.id.commodity_desc_tv)!!.text = alternateDesc
                }
                1 -> {
                    findViewById<RelativeLayout>(R.id.cancel_pay_rl)!!.setOnClickListener(
                        ShareClickListener(this)
                    )
                }
                -1 -> {
                    (findViewById<RelativeLayout>(R.id.cancel_pay_rl)!!
                        .background as GradientDrawable)
                        .setStroke(N.a(1.0f), Color.parseColor("#D8D8D8"))
                    findViewById<OlaaTextView>(R.id.share_count_tv1)!!
                        .setTextColor(Color.parseColor("#D8D8D8"))
                    findViewById<RelativeLayout>(R.id.cancel_pay_rl)!!
                        .setOnClickListener(ShareExhaustedClickListener)
                }
            }
        }
    }

    /**
     * The view cache is dropped after the base teardown so no cached view outlives the destroyed
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        if (!shouldRefresh) {
            return
        }
        GlobalScope.launch(Dispatchers.Main) {
        }

    }

    /**
     * When the dismiss below is requested, a dialog is still built and returned, because this
     * method must return one.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (priceData == null) {
            // dismissAllowingStateLoss() runs only when no price data was passed in.
            dismissAllowingStateLoss()
        }
        // Throws if the fragment is not attached to an activity at this point.
        val activity = activity!!
        val dialog = ContentDialog(activity)
        dialog.window!!.apply {
            // Clearing decor padding and using MATCH_PARENT width lets the dialog span the full
            // screen width; BOTTOM gravity pins it to the lower edge.
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
        }
        return dialog
    }

    /**
     * getString needs an attached context and throws otherwise, so a fragment that is not added
     * returns only the bare link.
     */
    fun buildShareText(): String {
        return if (isAdded) {
            getString(R.string.word_flash_share_content_text) + " https://app-invite.example/share"
        } else {
            "https://app-invite.example/share"
        }
    }

    /**
     * Shared by every instance and read only in ContentDialog.onCreate, so a change made while a
     * dialog is open shows the next time one is created.
     */
    companion object {
        var normalDesc = ""
        var alternateDesc = ""
    }

    private var cachedViews: HashMap<*, *>? = null

    /**
     * Overrides the base hook; while the cache is null this does nothing.
     */
    override fun clearViewCache() {
        cachedViews?.clear()
    }

    /**
     * Created empty; observers receive nothing until some caller sets a value.
     */
    var purchaseState: MutableLiveData<Int> = MutableLiveData()
}
