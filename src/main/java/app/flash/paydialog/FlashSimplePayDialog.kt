/*
 * Bottom-anchored purchase dialog that fetches TIMES-unit FLASH_MATCH commodities, shows up to
 * three as selectable options and buys the chosen one. The inner Dialog inflates the layout and
 * launches a main-thread coroutine that observes the commodity fetch. On success it builds
 * PayItemHolder entries for the fixed option views and hands them to ItemSelector, which tracks
 * and styles the current choice. The pay button logs a click and queries the selected product id;
 * once the result reports a purchase, it posts that result to priceData, shows a toast and
 * dismisses. payMode and priceData are read during creation, so callers set them before the dialog
 * is shown.
 */
package app.flash.paydialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.res.DrawableIds
import app.res.ExecuteResult
import app.res.PayCommodity
import app.res.PayIds
import app.res.PayLayouts
import app.res.PayManager
import app.res.PayManager.PaySource
import app.res.PayStyles
import app.res.StringIds
import app.res.fetchAllCommodityCoroutine
import app.ui.dialog.BaseDialog
import com.zenrodor.view.OlaaTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.common.R
import app.context.AppContextHolder
import app.util.LogHelper
import common.util.DisplayUtils

class FlashSimplePayDialog : BaseDialog() {

    /**
     * Receives the successful purchase result for outside observers; onCreateDialog requests
     * dismissal when this is still null.
     */
    var priceData: MutableLiveData<ExecuteResult<PayCommodity>>? = null

    /**
     * Its key is sent as the analytics source for both the show and the click events; defaults to
     * FLASH_CHAT.
     */
    var payMode = PaySource.FLASH_CHAT

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Plain Dialog that holds all the view setup, so findViewById resolves against its own
     * content; being inner, it reaches the outer dialog's payMode, priceData and activity.
     */
    inner class InnerDialog(context: Context) :
        Dialog(context, PayStyles.BaseDialogStyle) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(PayLayouts.dialog_flash_lite_pay)

            val dialog_root_cl = findViewById<ConstraintLayout>(PayIds.simple_dialog_root_cl)!!
            // Rounded outline with a 10dp corner radius, sized to the root view's measured width
            // and height.
            dialog_root_cl.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(
                        0,
                        0,
                        view!!.measuredWidth,
                        view.measuredHeight,
                        DisplayUtils.dpToPx(10f).toFloat()
                    )
                }
            }

            // The fetch result is observed with the outer dialog as lifecycle owner, so delivery
            // stops once that owner is destroyed; if the fetch returns null, nothing is observed
            // and the options stay unbound.
            GlobalScope.launch(Dispatchers.Main) {
                fetchAllCommodityCoroutine(
                    PayManager.payService,
                    FlashMatchTimesFilter
                )?.observe(this@FlashSimplePayDialog) { commodities ->
                    if (commodities.succeeded) {
                        // Only the first three commodities get holders; for example, two fetched
                        // items yield two holders and the third option view stays unbound.
                        val itemHolders = buildItemHolders(commodities).toTypedArray()

                        val itemSelector = ItemSelector(itemHolders)
                        val commodity_pay_vip_btn =
                            findViewById<RelativeLayout>(PayIds.commodity_pay_vip_btn)!!
                        // Both the pay and cancel listeners are attached only inside this success
                        // branch.
                        commodity_pay_vip_btn.setOnClickListener {
                            // With no holders, getOrNull returns null and the tap is ignored.
                            val viewHolder = itemSelector.items.getOrNull(itemSelector.selectedIndex)
                                ?: return@setOnClickListener
                            val clickBundle = LogHelper.createBundle("page", "commerce.window", "action", "pay.now")
                            clickBundle.putString("category", "FLASH_CHAT")
                            clickBundle.putString("source", payMode.key)
                            clickBundle.putString("window_option", "frequency")
                            // If the item or its amount is null, toString yields the text "null"
                            // here.
                            clickBundle.putString("purchase_option", viewHolder.item?.unitAmount.toString())
                            LogHelper.logParams(
                                StringBuilder().append("event:").append("click").append(" params: "),
                                clickBundle,
                                "FirebaseLog",
                                null
                            )
                            AnalyticsTracker.analytics?.logEvent("click", clickBundle)
                            // Without a product id or an attached activity, nothing is queried,
                            // though the click event above has already been logged.
                            viewHolder.item?.identity?.let { id ->
                                activity?.let { act ->
                                    PayManager.queryGoogleCommodity(id, act).observe(this@FlashSimplePayDialog) { result ->
                                        if (result.succeeded) {
                                            // Only a successful result that reports purchased
                                            // closes the dialog; any other outcome leaves it open
                                            // with the pay button still wired.
                                            if (result.result?.purchased!!) {
                                                // postValue hands the result to priceData observers
                                                // on the main thread.
                                                priceData?.postValue(result)
                                                // Errors while inflating or showing the toast are
                                                // printed and swallowed, so dismiss() below still
                                                // runs.
                                                try {
                                                    val toast = Toast(AppContextHolder.context)
                                                    val toastView =
                                                        LayoutInflater.from(AppContextHolder.context).inflate(
                                                            R.layout.view_toast_custom,
                                                            null
                                                        )
                                                    val toastMessage = toastView.findViewById<TextView>(R.id.tv_common_custom)!!
                                                    toast.view = toastView
                                                    toast.setGravity(Gravity.CENTER, 0, 0)
                                                    toastMessage.setText(StringIds.word_suc_purchase)
                                                    toast.duration = Toast.LENGTH_LONG
                                                    toast.show()
                                                } catch (e: Throwable) {
                                                    e.printStackTrace()
                                                }
                                                dismiss()
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        val cancel_pay_rl = findViewById<RelativeLayout>(PayIds.cancel_pay_rl)!!
                        cancel_pay_rl.setOnClickListener {
                            dismiss()
                        }
                    }
                }
            }


            // Analytics track
            val showBundle = LogHelper.createBundle("page", "commerce.window", "action", "window.privilege")
            // The show event is logged once per onCreate, whether or not the commodity fetch later
            // succeeds.
            showBundle.putString("window_option", "frequency")
            showBundle.putString("category", "FLASH_CHAT")
            LogHelper.logParams(
                LogHelper.putStringAndBeginMessage(showBundle, "source", payMode.key, "event:", "show"),
                " params: ",
                showBundle,
                "FirebaseLog",
                null
            )
            AnalyticsTracker.analytics?.logEvent("show", showBundle)
        }

        /**
         * Maps commodity positions 0, 1 and 2 to the three fixed option slots in the layout; later
         * positions are dropped and a null result gives an empty list. Only slot 1 gets a flag
         * view, so only that option can show a flag when selected.
         */
        private fun buildItemHolders(commodities: ExecuteResult<Array<PayCommodity>>): List<PayItemHolder> = mutableListOf<PayItemHolder>().also { holders ->
            commodities.result?.forEachIndexed { index, commodity ->
                when (index) {
                    0 -> {
                        PayItemHolder().also {
                            it.item = commodity
                            it.container = findViewById<RelativeLayout>(PayIds.flash_chat_buy_item)
                            it.countText = findViewById<OlaaTextView>(PayIds.count_num_tv)
                            it.priceText = findViewById<OlaaTextView>(PayIds.price_num_tv)
                            it.chancesText = findViewById<OlaaTextView>(PayIds.chances_tv)
                            it.flagView = null
                            holders += it
                        }
                    }

                    1 -> {
                        PayItemHolder().also {
                            it.item = commodity
                            it.container = findViewById<RelativeLayout>(PayIds.flash_chat_buy_item1)
                            it.countText = findViewById<OlaaTextView>(PayIds.count_num_tv1)
                            it.priceText = findViewById<OlaaTextView>(PayIds.price_num_tv1)
                            it.chancesText = findViewById<OlaaTextView>(PayIds.chances_tv1)
                            it.flagView = findViewById<LinearLayout>(PayIds.flash_chat_buy_item_flag1)
                            holders += it
                        }
                    }

                    2 -> {
                        PayItemHolder().also {
                            it.item = commodity
                            it.container = findViewById<RelativeLayout>(PayIds.flash_chat_buy_item2)
                            it.countText = findViewById<OlaaTextView>(PayIds.count_num_tv2)
                            it.priceText = findViewById<OlaaTextView>(PayIds.price_num_tv2)
                            it.chancesText = findViewById<OlaaTextView>(PayIds.chances_tv2)
                            it.flagView = null
                            holders += it
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the inner dialog and pins its window to the bottom edge at full width with
     * wrap-content height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is still built and returned after this call.
        if (priceData == null) dismissSafely()

        // activity!! throws if the dialog is not attached to an activity.
        val innerDialog = activity!!.let { InnerDialog(it) }

        with(innerDialog.window!!) {
            // Removing the decor padding lets the content reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            with(attributes) {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                // Reassigning the modified attributes is what applies them to the window.
                attributes = this
            }
        }

        return innerDialog
    }

    /**
     * Holds the option holders and the index of the chosen one; whenever items is non-empty,
     * selectedIndex is a valid index into it.
     */
    inner class ItemSelector(val items: Array<PayItemHolder>) {

        var selectedIndex = 0

        init {
            if (items.isNotEmpty()) {
                // Defaults to the second option when there are at least two; for example, three
                // items start with the middle one selected, while a single item keeps index 0.
                if (items.size >= 2) {
                    selectedIndex = 1
                }
                // With an empty array, nothing is styled or made clickable.
                updateSelection()
            }
        }

        /**
         * Restyles every holder for the current selection and rebinds each container's click
         * listener, which stores that holder's index and repeats this pass.
         */
        fun updateSelection() {
            items.forEachIndexed { index, holder ->
                holder.container?.setOnClickListener {
                    this.selectedIndex = index
                    this.updateSelection()
                }
                // Both branches set the same count and price text; only the colours, background
                // and flag or mark visibility differ.
                if (index == selectedIndex) {
                    holder.countText?.text = holder.item?.unitAmount.toString()
                    holder.priceText?.text = holder.item?.displayPrice

                    //ff618a
                    holder.countText?.setTextColor(Color.parseColor("#FF618A"))
                    holder.priceText?.setTextColor(Color.parseColor("#FF618A"))
                    holder.chancesText?.setTextColor(Color.parseColor("#FF618A"))
                    holder.container?.setBackgroundResource(DrawableIds.bg_f8f9f9_ff618a_round_10dp)
                    holder.selectedMark?.visibility = View.VISIBLE

                    holder.flagView?.visibility = View.VISIBLE
                } else {
                    holder.selectedMark?.visibility = View.GONE

                    holder.countText?.text = holder.item?.unitAmount.toString()
                    holder.priceText?.text = holder.item?.displayPrice
                    holder.countText?.setTextColor(Color.BLACK)
                    holder.priceText?.setTextColor(Color.BLACK)
                    holder.chancesText?.setTextColor(Color.BLACK)
                    holder.container?.setBackgroundResource(DrawableIds.bg_f8f9f9_round_10dp)
                    holder.flagView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * View references for one option slot; any of them may be null, and the safe calls in
     * ItemSelector skip a missing view.
     */
    class PayItemHolder {
        var item: PayCommodity? = null
        var countText: TextView? = null
        var chancesText: TextView? = null
        var priceText: TextView? = null
        var container: View? = null
        var selectedMark: View? = null
        var flagView: View? = null
    }
}
