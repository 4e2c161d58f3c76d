/*
 * Builds a membership purchase screen: a cover carousel with per-page titles, the signed-in user's
 * avatar and name, and four plan cards filled from commodity data. onCreate finds and styles the
 * views, attaches click listeners and then calls loadCommodities, so the layout must be fully
 * bound before any commodity data arrives. bindCommodities matches each commodity to a card by a
 * type_unit_amount key, styles the card as purchased or not, and hides every card left without a
 * match. Between onResume and onPause the activity is registered on the default EventBus, and any
 * PayOrderInfo event received then reloads the commodities. The plan holders are inner classes, so
 * they reach the activity's views directly through findViewById.
 */
package com.zenrodor.colombo.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import image.loader.ImageLoader
import image.request.ImageRequestBuilder as ImageRequestImpl
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.ui2.BaseActivity
import app.data.model.ChatEntrySource
import app.data.model.LimitPeriod
import app.blocklist.AlreadyPurchasedClickListener
import app.blocklist.CommodityListObserver
import app.blocklist.commodityPayCheck
import app.blocklist.CommodityPayClickListener
import app.blocklist.HelpCentreClickListener
import app.blocklist.PayListFlashClickListener
import app.blocklist.PayListHistoryClickListener
import app.blocklist.PayListSayHiClickListener
import app.blocklist.PayListVipClickListener
import app.blocklist.PayListVisitorVipClickListener
import app.blocklist.PrivilegeClickListener
import app.blocklist.PrivilegePageChangeListener
import app.blocklist.PurchaseHistoryClickListener
import app.res.CommodityFetchErrorHandler
import app.res.ExecuteResult
import app.res.FetchAllCommodityContinuation
import app.res.PayCommodity
import app.res.PayManager
import pay.model.PayOrderInfo
import androidx.lifecycle.MutableLiveData
import com.google.android.material.tabs.TabLayout
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.view.OlaaTextView
import common.ui.UIUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import unnamed.autoScroll
import unnamed.setCornerRadius
import unnamed.updateBackgroundColorWithRadius

class PayListActivity :
    BaseActivity() {

    /**
     * Creates a new map and new holders on every call, running findViewById each time; the holders
     * keep no state of their own, so repeated calls wrap the same views. Only one-month plans
     * (LimitPeriod.MONTH, amount 1) have keys, one for each of VIP, GREET, VISITOR and FLASH_CHAT.
     * Each !! throws if the layout lacks the view.
     */
    private fun buildPlanMap(): Map<String, PlanViewHolder> {
        return mapOf(
            buildPlanKey(ChatEntrySource.VIP, LimitPeriod.MONTH, 1) to
                VipPlanViewHolder(
                    findViewById(R.id.vip_commodity_name_tv)!!,
                    findViewById(R.id.commodity_price_tv)!!,
                    findViewById(R.id.vip_month_tv)!!,
                    findViewById(R.id.commodity_pay_vip_btn)!!
                ),
            buildPlanKey(ChatEntrySource.GREET, LimitPeriod.MONTH, 1) to
                SayhiPlanViewHolder(
                    findViewById(R.id.olaaTextView5)!!,
                    findViewById(R.id.sayhi_commodity_price_tv)!!,
                    findViewById(R.id.sayhi_month_tv)!!,
                    findViewById(R.id.commodity_pay_sayhi_btn)!!
                ),
            buildPlanKey(ChatEntrySource.VISITOR, LimitPeriod.MONTH, 1) to
                VisitorPlanViewHolder(
                    findViewById(R.id.olaaTextView6)!!,
                    findViewById(R.id.visitor_commodity_price_tv)!!,
                    findViewById(R.id.visitor_month_tv)!!,
                    findViewById(R.id.visitor_commodity_pay_vip_btn)!!
                ),
            buildPlanKey(ChatEntrySource.FLASH_CHAT, LimitPeriod.MONTH, 1) to
                FlashPlanViewHolder(
                    findViewById(R.id.olaaTextView7)!!,
                    findViewById(R.id.flash_commodity_price_tv)!!,
                    findViewById(R.id.flash_month_tv)!!,
                    findViewById(R.id.flash_commodity_pay_btn)!!
                )
        )
    }

    /**
     * setContentView must come before every findViewById below, or each !! lookup would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_list)

        setTitle(getString(R.string.word_olaa_vip))
        val vpCovers = findViewById<ViewPager>(R.id.vip_covers_vp)

        // The five drawables are shown in list order, and page index i pairs with
        // pageTitles.element[i] through the page-change listener.
        vpCovers!!.adapter = ImageCarouselAdapter(
            this, listOf(
                R.drawable.icon_vip_element_elite_1,
                R.drawable.icon_vip_element_elite_2,
                R.drawable.icon_vip_element_elite_4,
                R.drawable.icon_vip_element_elite_5,
                R.drawable.icon_vip_element_elite_3
            )
        )
        // The list is wrapped in a Ref.ObjectRef so that PrivilegePageChangeListener receives the
        // same holder that is filled here.
        val pageTitles = Ref.ObjectRef<List<String>>()
        pageTitles.element = listOf(
            UIUtils.getString(R.string.word_vip_page_one_title),
            UIUtils.getString(R.string.word_vip_page_two_title),
            UIUtils.getString(R.string.word_vip_page_three_title),
            UIUtils.getString(R.string.word_vip_page_four_title),
            UIUtils.getString(R.string.word_vip_page_five_title)
        )
        // With autoRefresh set to true, the TabLayout rebuilds its tabs whenever the pager's
        // adapter changes; here it gets one tab for each of the five carousel pages.
        findViewById<TabLayout>(R.id.vip_element_indicator)!!.setupWithViewPager(
            findViewById(R.id.vip_covers_vp),
            true
        )
        // When no user is signed in, the avatar and name keep whatever the layout defines.
        AccountManager.getInstance().user?.let {
            // The cast throws ClassCastException if ImageLoader.with returns any other request
            // type; the same cast is made in instantiateItem.
            val request = ImageLoader.with(this) as ImageRequestImpl
            request.setModel(it.avatar)
            request.into(findViewById<RoundCornerImageView>(R.id.head_iv)!!)
            findViewById<OlaaTextView>(R.id.name_tv)!!.text = it.username
        }
        // The three card backgrounds get the same 5dp corner radius, converted to pixels for the
        // current screen density.
        findViewById<RelativeLayout>(R.id.imageView4)!!.setCornerRadius(UIUtils.dip2Px(5f).toFloat())
        findViewById<ImageView>(R.id.imageView5)!!.setCornerRadius(UIUtils.dip2Px(5f).toFloat())
        findViewById<ImageView>(R.id.imageView6)!!.setCornerRadius(UIUtils.dip2Px(5f).toFloat())

        //购买记录
        findViewById<OlaaTextView>(R.id.purchase_history_tv)!!
            .updateBackgroundColorWithRadius(UIUtils.dip2Px(10f))
        findViewById<OlaaTextView>(R.id.purchase_history_tv)!!.setOnClickListener(
            PurchaseHistoryClickListener(this)
        )

        findViewById<OlaaTextView>(R.id.goto_help_center_tv)!!.setOnClickListener(
            HelpCentreClickListener(this)
        )

        // 在初次加载时设置标题
        findViewById<TextView>(R.id.olaaTextView3)!!.text = pageTitles.element[0]

        // The listener updates the title only on page changes, which is why the title line just
        // above sets page 0's title for the first display.
        findViewById<ViewPager>(R.id.vip_covers_vp)!!.addOnPageChangeListener(
            PrivilegePageChangeListener(
                this,
                pageTitles
            )
        )

        // Starts automatic paging of the carousel, passing 2000 and this activity to the
        // autoScroll extension.
        findViewById<ViewPager>(R.id.vip_covers_vp)!!.autoScroll(2000, this)

        //vip购买按钮绑定
        findViewById<View>(R.id.view4)!!.setOnClickListener(PayListVipClickListener(this))
        //sayhi购买按钮绑定
        findViewById<ImageView>(R.id.imageView5)!!.setOnClickListener(
            PayListSayHiClickListener(
                this
            )
        )
        // Binds the visitor card's image to its purchase listener; VIP and say-hi were bound just
        // above.
        findViewById<ImageView>(R.id.imageView6)!!.setOnClickListener(
            PayListVisitorVipClickListener(
                this
            )
        )

        // Binds the flash chat card's image to its purchase listener.
        findViewById<ImageView>(R.id.imageView2)!!.setOnClickListener(
            PayListFlashClickListener(
                this
            )
        )
        // Binds view6 to the history listener.
        findViewById<View>(R.id.view6)!!.setOnClickListener(
            PayListHistoryClickListener(
                this
            )
        )


        // Called last so that every view the commodity binding touches already exists.
        loadCommodities()

    }

    /**
     * Runs commodityPayCheck on the main dispatcher inside GlobalScope, so the coroutine is not
     * tied to this activity's lifecycle; each call starts a separate coroutine.
     */
    fun loadCommodities() {
        GlobalScope.launch(Dispatchers.Main, block = { commodityPayCheck(this@PayListActivity) })
    }


    /**
     * Delivered on the main thread, and only while the activity is registered (between onResume
     * and onPause); each PayOrderInfo event triggers a full reload of the commodities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PayOrderInfo) {
        loadCommodities()
    }

    /**
     * Pairs with the register call in onResume, so the activity is never registered twice and
     * never stays registered after pausing.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Fetches all commodities into a new MutableLiveData and observes it with this activity as
     * lifecycle owner, so the observer is removed when the activity is destroyed. The same Ref
     * holder goes to both the coroutine and CommodityFetchErrorHandler, so both work on one
     * LiveData instance. The observer is attached right after launch; LiveData delivers its latest
     * value to an active observer even if that value was posted earlier.
     */
    fun observeVipState() {
        val payService = PayManager.getPayService() as PayManager.PayServiceImpl
        val sayhiData = Ref.ObjectRef<MutableLiveData<ExecuteResult<Array<PayCommodity>>>?>()
        sayhiData.element = MutableLiveData()
        GlobalScope.launch(
            Dispatchers.Main
                + CommodityFetchErrorHandler(CoroutineExceptionHandler, sayhiData),
            block = { FetchAllCommodityContinuation.payListCoroutine(
                payService,
                sayhiData.element
            ) }
        )
        val liveData: LiveData<ExecuteResult<Array<PayCommodity>>>? = sayhiData.element
        liveData?.observe(this, CommodityListObserver(this))
    }

    /**
     * An inner class, so that CommodityPayClickListener can reach the activity through the
     * activity property.
     */
    inner class ImageCarouselAdapter(
        private val context: Context?,
        private val imageList: List<Int>
    ) : PagerAdapter() {
        val activity: PayListActivity get() = this@PayListActivity


        /**
         * instantiateItem returns the page view itself as the key object, so a simple identity
         * check is enough.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any
        }

        override fun getCount(): Int {
            return imageList.size
        }

        /**
         * Builds a new rounded, center-cropped image view for each page, with two of its four
         * corner radii set to 5dp. It loads the drawable by resource id, adds the view to the
         * container and routes every page click to CommodityPayClickListener.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = RoundCornerImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.setCornerRadii(UIUtils.dip2Px(5f), UIUtils.dip2Px(5f), 0 , 0)
            val request = ImageLoader.with(container) as ImageRequestImpl
            request.setResourceModel(imageList[position])
            request.into(imageView)
            container.addView(imageView)
            imageView.setOnClickListener(CommodityPayClickListener(this))
            return imageView
        }

        /**
         * Removes exactly the view that instantiateItem added for this page.
         */
        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

    /**
     * Pairs a commodity with its card holder, which is null when no one-month card matches. It is
     * handed to PrivilegeClickListener together with access to the activity.
     */
    inner class CommodityBinding(val planHolder: PlanViewHolder?, val commodity: PayCommodity) {
        val activity: PayListActivity get() = this@PayListActivity
    }

    /**
     * Every card key starts out hidden; each commodity that matches a card removes its key and
     * styles that card, and the cards still hidden at the end are hidden. Example: [VIP month 1
     * purchased, GREET month 1 unpurchased] removes two of the four keys, so the visitor and flash
     * cards are hidden and the help texts stay visible.
     */
    fun bindCommodities(commodities: Array<out PayCommodity?>) {
        val hiddenPlanKeys = HashSet(buildPlanMap().keys)

        // Null entries are skipped. A non-null commodity with a null type or unitType throws at
        // the !! below.
        commodities.forEach { commodity ->
            commodity?.let {
                val binding = CommodityBinding(
                    buildPlanMap().get(
                        buildPlanKey(
                            commodity.type!!,
                            commodity.unitType!!,
                            commodity.unitAmount
                        )
                    ),
                    commodity
                )
                // A commodity with no matching card, such as a three-month plan, changes nothing,
                // so its type's card can still end up hidden.
                if (binding.planHolder != null) {
                    hiddenPlanKeys.remove(
                        buildPlanKey(
                            commodity.type!!,
                            commodity.unitType!!,
                            commodity.unitAmount
                        )
                    )
                }
                // A purchased card shows the remaining valid period in place of the price and
                // routes clicks to AlreadyPurchasedClickListener.
                if (commodity.purchased) {
                    binding.planHolder?.run {
                        setHidden(false)
                        // The GradientDrawable casts below need this background to be a
                        // GradientDrawable by then, or they throw ClassCastException.
                        backgroupView.updateBackgroundColorWithRadius(UIUtils.dip2Px(10f))
                        nameTv.text = binding.commodity.name
                        monthTextView.text = binding.commodity.validPeriodLeft
                        // The period text uses 14 when purchased and 10 when not, because here it
                        // stands alone rather than beside a price.
                        monthTextView.setTextSize(14f)
                        priceView.visibility = View.GONE
                        backgroupView.setOnClickListener(AlreadyPurchasedClickListener)
                        // A purchased VIP card also shows the crown indicator and turns grey;
                        // other purchased cards get white with a 0x66 alpha.
                        if (binding.commodity.type == ChatEntrySource.VIP) {
                            //vip已购买
                            findViewById<ImageView>(R.id.incator_vip_buy_iv)!!.setImageResource(R.drawable.icon_vip_crown)
                            findViewById<ImageView>(R.id.incator_vip_buy_iv)!!.visibility =
                                View.VISIBLE
                            (backgroupView.background as GradientDrawable).setColor(
                                Color.parseColor(
                                    "#d8d8d8"
                                )
                            )
                        } else {
                            (backgroupView.background as GradientDrawable).setColor(
                                Color.parseColor(
                                    "#66ffffff"
                                )
                            )
                        }
                    }
                } else {
                    // An unpurchased card shows its price followed by "/" and the valid period,
                    // and its color depends on the commodity type.
                    binding.planHolder?.run {
                        setHidden(false)
                        backgroupView.updateBackgroundColorWithRadius(UIUtils.dip2Px(10f))
                        priceView.text = binding.commodity.displayPrice
                        nameTv.text = binding.commodity.name
                        monthTextView.setTextSize(10f)
                        priceView.visibility = View.VISIBLE
                        // String + Any? renders a null validPeriod as "/null".
                        monthTextView.text = "/" + binding.commodity.validPeriod
                        //vip未购买
                        val type = Ref.ObjectRef<ChatEntrySource?>()
                        type.element = binding.commodity.type
                        // Unpurchased VIP gets the red background; every other type gets plain
                        // white.
                        if (type.element == ChatEntrySource.VIP) {
                            (backgroupView.background as GradientDrawable).setColor(
                                Color.parseColor(
                                    "#FF5C5C"
                                )
                            )
                        } else {
                            //sayhi 未购买 白色背景

                            (backgroupView.background as GradientDrawable).setColor(
                                Color.parseColor(
                                    "#FFFFFF"
                                )
                            )
                        }
                        // A card without a display price gets no new click listener here.
                        if (binding.commodity.displayPrice != null) {
                            // PrivilegeClickListener receives the binding and the type holder,
                            // which is cast to a non-null type argument.
                            backgroupView.setOnClickListener(PrivilegeClickListener(binding, type as Ref.ObjectRef<ChatEntrySource>))
                        }
                    }
                }
            }
        }
        // For the VIP card, hiding also removes the carousel, its title, its indicator and the
        // related views listed in VipPlanViewHolder.
        buildPlanMap().filterKeys { it in hiddenPlanKeys }.forEach { it.value.setHidden(true) }
        //没商品隐藏全部
        if (hiddenPlanKeys.size == buildPlanMap().size) {
            // Reached only when no commodity matched any card, for example when the array is empty
            // or every entry is null.
            findViewById<TextView>(R.id.olaaTextView4)?.visibility = View.GONE
            findViewById<TextView>(R.id.goto_help_center_tv)?.visibility = View.GONE
        }

    }

    /**
     * Wraps one card's name, price, period and background views; subclasses add the other views
     * that must be shown or hidden with that card.
     */
    open inner class PlanViewHolder(
        val nameTv: TextView,
        val priceView: TextView,
        val monthTextView: TextView,
        val backgroupView: View
    ) {
        /**
         * Toggles visibility between GONE and VISIBLE, so hidden cards take no layout space.
         */
        open fun setHidden(isHidden: Boolean) {
            setViewsHidden(
                listOf(nameTv, priceView, monthTextView, backgroupView),
                isHidden
            )
        }

        /**
         * A null list, or null entries within it, are ignored, so views missing from the layout do
         * not throw here.
         */
        fun setViewsHidden(views: List<View?>?, isHidden: Boolean) {
            views?.forEach { it?.visibility = if (isHidden) View.GONE else View.VISIBLE }
        }
    }

    /**
     * Besides the card views, showing or hiding the VIP plan also affects the cover carousel, its
     * title, its tab indicator and the VIP purchase area.
     */
    inner class VipPlanViewHolder(
        nameTv: TextView,
        priceView: TextView,
        monthTextView: TextView,
        backgroupView: View
    ) : PlanViewHolder(nameTv, priceView, monthTextView, backgroupView) {
        override fun setHidden(isHidden: Boolean) {
            super.setHidden(isHidden)
            setViewsHidden(
                listOf(
                    findViewById<ViewPager>(R.id.vip_covers_vp),
                    findViewById<OlaaTextView>(R.id.olaaTextView3),
                    findViewById<RelativeLayout>(R.id.imageView4),
                    findViewById<View>(R.id.view4),
                    findViewById<OlaaTextView>(R.id.vip_commodity_name_tv),
                    findViewById<RelativeLayout>(R.id.commodity_pay_vip_btn),
                    findViewById<TabLayout>(R.id.vip_element_indicator),
                ),
                isHidden
            )
        }
    }


    /**
     * Adds the say-hi image, its button, its label and the view textView to the card's visibility
     * set.
     */
    inner class SayhiPlanViewHolder(
        nameTv: TextView,
        priceView: TextView,
        monthTextView: TextView,
        backgroupView: View
    ) : PlanViewHolder(nameTv, priceView, monthTextView, backgroupView) {
        override fun setHidden(isHidden: Boolean) {
            super.setHidden(isHidden)
            setViewsHidden(
                listOf(
                    findViewById<ImageView>(R.id.imageView5),
                    findViewById<RelativeLayout>(R.id.commodity_pay_sayhi_btn),
                    findViewById<OlaaTextView>(R.id.olaaTextView5),
                    findViewById<TextView>(R.id.textView)
                ),
                isHidden
            )
        }
    }

    /**
     * Adds the visitor button, its image, its label and the view textView2 to the card's
     * visibility set.
     */
    inner class VisitorPlanViewHolder(
        nameTv: TextView,
        priceView: TextView,
        monthTextView: TextView,
        backgroupView: View
    ) : PlanViewHolder(nameTv, priceView, monthTextView, backgroupView) {
        override fun setHidden(isHidden: Boolean) {
            super.setHidden(isHidden)
            setViewsHidden(
                listOf(
                    findViewById<RelativeLayout>(R.id.visitor_commodity_pay_vip_btn),
                    findViewById<ImageView>(R.id.imageView6),
                    findViewById<OlaaTextView>(R.id.olaaTextView6),
                    findViewById<TextView>(R.id.textView2)
                ),
                isHidden
            )
        }
    }


    /**
     * Adds six flash chat views, including imageView2, imageView3 and imageView9, to the card's
     * visibility set.
     */
    inner class FlashPlanViewHolder(
        nameTv: TextView,
        priceView: TextView,
        monthTextView: TextView,
        backgroupView: View
    ) : PlanViewHolder(nameTv, priceView, monthTextView, backgroupView) {
        override fun setHidden(isHidden: Boolean) {
            super.setHidden(isHidden)
            setViewsHidden(
                listOf(
                    findViewById<ImageView>(R.id.imageView2),
                    findViewById<ImageView>(R.id.imageView3),
                    findViewById<RelativeLayout>(R.id.flash_commodity_pay_btn),
                    findViewById<OlaaTextView>(R.id.olaaTextView7),
                    findViewById<TextView>(R.id.textView3),
                    findViewById<ImageView>(R.id.imageView9)
                ),
                isHidden
            )
        }
    }

    /**
     * Joins the type code, the unit code and the amount with underscores; type code X, unit code Y
     * and amount 1 give "X_Y_1". Both buildPlanMap and bindCommodities rely on this one format to
     * match commodities to cards.
     */
    private fun buildPlanKey(
        type: ChatEntrySource,
        unitType: LimitPeriod,
        unitAmount: Int
    ): String {
        return "${type.code}_${unitType.code}_${unitAmount}"
    }


    companion object {
        /**
         * Opens the screen without logging any analytics event.
         */
        fun launch(activity: FragmentActivity) {
            val intent = Intent(activity, PayListActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Starts the screen, then logs a "pv" event with page "vip.olaa" and source "me_setting";
         * when firebaseAnalytics is null, only the debug log line is written.
         */
        fun startFromSettings(activity: FragmentActivity) {
            val intent = Intent(activity, PayListActivity::class.java)
            activity.startActivity(intent)
            val bundle = Bundle()
            bundle.putString("page", "vip.olaa")
            bundle.putString("source", "me_setting")
            Log.d("FirebaseLog", "event:pv params: $bundle")
            AnalyticsTracker.firebaseAnalytics?.logEvent("pv", bundle)
        }
        /**
         * The same as startFromSettings, except that the source is "me_profile".
         */
        fun startFromProfile(activity: FragmentActivity) {
            val intent = Intent(activity, PayListActivity::class.java)
            activity.startActivity(intent)
            val bundle = Bundle()
            bundle.putString("page", "vip.olaa")
            bundle.putString("source", "me_profile")
            Log.d("FirebaseLog", "event:pv params: $bundle")
            AnalyticsTracker.firebaseAnalytics?.logEvent("pv", bundle)
        }
    }
}
