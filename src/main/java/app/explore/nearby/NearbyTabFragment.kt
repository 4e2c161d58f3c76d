/*
 * Builds and drives a tab pager with one tab per configured feed channel of type "people" or
 * "moments", or a single nearby tab with a hidden strip when no channels are configured.
 * createTabItems fixes the tab list along with the default and moments indices. loadData then
 * moves the pager to the default tab, records the fragment class names of the current, previous
 * and next tabs, and registers on EventBus. While the user drags, onPageScrolled uses those names
 * to recolour titles and the indicator, show or hide the filter button and fade the host
 * activity's bottom icons; updateTabStyles does the same once a tab is selected. The remote-config
 * string "moments_tab" decides whether the moments tab shows a dot, a "HOT" hint or nothing, using
 * per-variant entry times kept in UserPreferences.
 */
package app.explore.nearby

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import android.view.View
import com.zenrodor.colombo.MainActivity
import com.zenrodor.framework.domain.FeedChannelConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R
import app.analytics.AnalyticsTracker
import app.core.kit.config.LogConfig
import app.media.util.MediaUtils
import app.resources.strings2.util.CollectionUtils
import app.state.Spare
import app.tabs.items.TabIndicator
import app.tabs.items.TabItem
import app.tabs.items.TextTabItem
import app.ui2.BaseLazyFragment
import app.ui2.TabPagerFragment
import common.util.DisplayUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.log.ImLogger
import prefs.user.UserPreferences

class NearbyTabFragment : TabPagerFragment() {
    /**
     * Simple class name of the fragment at lastSelectedPosition. A NearbyFragment name selects the
     * white styling; any other name selects the black one.
     */
    private var currentTabName: String? = null

    /**
     * Set only when a tab exists before the current one, so at position 0 it keeps whatever value
     * an earlier position left.
     */
    private var previousTabName: String? = null

    /**
     * Set only when a tab exists after the current one, so on the last tab it keeps whatever value
     * an earlier position left.
     */
    private var nextTabName: String? = null

    /**
     * onPageScrolled compares this with its position argument to tell which way the drag is going.
     */
    private var lastSelectedPosition = 0

    /**
     * True when the scroll's position equals the selected page, so the next page is coming in.
     * False when position is one lower, so the previous page is coming in.
     */
    private var isToLeft = false

    /**
     * Page opened by loadData. It comes from the last channel flagged as default, or from the
     * moments index on a cold-start jump.
     */
    var defaultTabIndex = 0

    /**
     * Index of the first moments channel among the supported channels. It stays null when there is
     * none.
     */
    private var momentsTabIndex: Int? = null

    /**
     * Last value read for "moments_tab". It stays "none" until onFragmentSelected or
     * onMessageEvent reads remote config.
     */
    private var abTestResult: String = "none"

    /**
     * First moments tab item. onMessageEvent sets its dot and hint, and entering the tab clears
     * them.
     */
    var momentsTab: TextTabItem? = null

    /**
     * Assigned in initViews. updateTabStyles and onPageScrolled write its visibility, so initViews
     * must run before them.
     */
    lateinit var filterButton: View

    /**
     * Tab positions here follow the index i among the supported channels in the config list.
     * defaultTabIndex, momentsTabIndex and the lookups in onFragmentDeselected and setupTabs all
     * index those supported channels, which match the returned items.
     */
    override fun createTabItems(): MutableList<TabItem> {
        val config = LogConfig.config
        // With no channel list, one untitled nearby tab is returned. currentTabName is set here so
        // that updateTabStyles picks the white styling without waiting for a page selection.
        if (config?.feedChannel.isNullOrEmpty()) {
            getTabLayout().visibility = View.INVISIBLE
            currentTabName = NearbyFragment::class.java.simpleName
            return CollectionUtils.asList(
                    TextTabItem("", NearbyFragment::class.java, null, false),
            )
        }
        val feedChannel = config?.feedChannel
        // A single channel yields at most one tab, so the strip is hidden.
        if (feedChannel!!.size == 1) {
            getTabLayout().visibility = View.INVISIBLE
        }
        val items: MutableList<TabItem> = ArrayList()
        // i counts only supported channels, so every index stored below matches a position in
        // items.
        feedChannel.supported().forEachIndexed { i: Int, feedChannel: FeedChannelConfig ->

            if (feedChannel.type != null && feedChannel.type == "people") {
                val bundle = Bundle()
                bundle.putString("channel_key", feedChannel.name);
                feedChannel.isDefault?.let {
                    bundle.putBoolean("is_default", it)
                }
                items.add(TextTabItem(feedChannel.displayName, NearbyFragment::class.java, bundle))
            } else if (feedChannel.type != null && feedChannel.type == "moments") {
                val bundle = Bundle()
                bundle.putString("channel_key", feedChannel.name);
                feedChannel.isDefault?.let {
                    bundle.putBoolean("is_default", it)
                }
                val momentsTabItem = TextTabItem(feedChannel.displayName, MomentsFeedFragment::class.java, bundle)
                // Only the first moments channel becomes momentsTab. Later moments channels still
                // get a tab, but onMessageEvent never badges them.
                if (momentsTab == null) {
                    momentsTab = momentsTabItem
                    momentsTabIndex = i
                }
                items.add(momentsTabItem)
            }
            // Every channel flagged true overwrites the index, so the last flagged one wins. For
            // example, flags at 0 and 2 give 2.
            feedChannel.isDefault?.let {
                if (it) {
                    defaultTabIndex = i
                }
            }
            // This runs on every pass, so on a cold-start jump the moments index overrides any
            // default flag once a moments channel has been seen. For example, default at 0 and
            // moments at 2 gives 2, and moments at 1 with default at 2 gives 1.
            activity?.let {
                (it as MainActivity)?.let {
                    if (it.isColdStartJump()) {
                        momentsTabIndex?.let {
                            defaultTabIndex = it
                        }
                    }
                }
            }
        }
        return items
    }

    override fun onFragmentSelected(position: Int, fragment: BaseLazyFragment?) {
        logd("zys", "onTabChanged-->" + position)
        // Reuses the same colour, indicator, filter and icon rules as the initial load, keyed by
        // currentTabName.
        updateTabStyles(position)
        // Entering the moments tab clears its badge and stores the current time for the active
        // variant, so onMessageEvent keeps the badge hidden for the rest of that day.
        if (momentsTabIndex != null && position == momentsTabIndex && fragment is MomentsFeedFragment) {
            momentsTab?.let {
                it.hintText = ""
                it.dotVisible = false
            }
            val result = FirebaseRemoteConfig.getInstance().getString("moments_tab")
            logd("ABTest", "getABTestResult--> " + result)
            abTestResult = result
            // Only the "red_dot" and "bubble" variants record an entry time. Any other value
            // stores nothing.
            when (abTestResult) {
                "red_dot" -> {
                    UserPreferences.putUserLong("red_dot_has_enter_feedfragment", System.currentTimeMillis())
                }
                "bubble" -> {
                    UserPreferences.putUserLong("hot_has_enter_feedfragment", System.currentTimeMillis())
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * position is the page being left, and it indexes the supported channels of the list.
     */
    override fun onFragmentDeselected(position: Int, fragment: BaseLazyFragment?) {
        // Logs a Firebase "click" event whose item_id is the channel name of the tab being left.
        val params = Bundle()
        params.putString("page", "explore.home")
        params.putString("action", "tab.change")
        params.putString("item_id", LogConfig.config?.feedChannel?.supported()?.get(position)?.name)
        Log.d("FirebaseLog", "event:click params: $params")
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
    }

    override fun onFragmentReselected(position: Int, fragment: BaseLazyFragment?) {
        // Tapping the already selected moments tab scrolls its feed to the top and refreshes it.
        // Reselecting any other tab does nothing.
        if (getCurrentFragment() is MomentsFeedFragment) {
            (getCurrentFragment() as MomentsFeedFragment).scrollToTopAndRefresh()
        }
    }

    override fun onPageSelectedHook(position: Int) {
        // Records the selection and recomputes the neighbour names that later onPageScrolled calls
        // read.
        lastSelectedPosition = position
        logd("zys", "position: $position;")
        refreshAdjacentTabNames(position)
    }

    /**
     * The nearby tab gets white titles (white_50 for unselected ones), a white indicator, a
     * visible filter button and above-image alpha 0 on all four host icons. Any other tab, moments
     * included, gets black titles (black_20 unselected), a black indicator, a hidden filter button
     * and alpha 1. The code assumes the host is MainActivity and that every item is a TextTabItem,
     * which createTabItems always produces.
     */
    private fun updateTabStyles(selectedPosition: Int) {
        //处理tab颜色指示器等等
        when (currentTabName) {
            NearbyFragment::class.java.simpleName -> {
                for (i in (tabItems.indices)) {
                    if (i == selectedPosition) {
                        (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white))
                    } else {
                        (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white_50))
                    }
                }
                tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.white)))
                filterButton.visibility = View.VISIBLE
                (activity as MainActivity).NearbyTabView.setImageAboveAlpha(0f)
                (activity as MainActivity).momentTabView.setImageAboveAlpha(0f)
                (activity as MainActivity).tabChatIcon.setImageAboveAlpha(0f)
                (activity as MainActivity).tabUserIcon.setImageAboveAlpha(0f)
            }
            else -> {
                for (i in (tabItems.indices)) {
                    if (i == selectedPosition) {
                        (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black))
                    } else {
                        (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black_20))
                    }
                }
                tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.black)))
                filterButton.visibility = View.INVISIBLE
                (activity as MainActivity).NearbyTabView.setImageAboveAlpha(1f)
                (activity as MainActivity).momentTabView.setImageAboveAlpha(1f)
                (activity as MainActivity).tabChatIcon.setImageAboveAlpha(1f)
                (activity as MainActivity).tabUserIcon.setImageAboveAlpha(1f)
            }
        }

    }

    /**
     * Example with tabs [Nearby, Moments]: position 0 sets current to Nearby and next to Moments
     * and leaves previous unchanged. Position 1 sets current to Moments and previous to Nearby and
     * leaves next unchanged. A position past the end changes nothing.
     */
    private fun refreshAdjacentTabNames(position: Int) {
        if (position >= tabItems.size) {
            return
        }
        currentTabName = tabItems[position].fragmentClass.simpleName
        if (position > 0) {
            previousTabName = tabItems[position - 1].fragmentClass.simpleName
        }
        if (position < tabItems.size - 1) {
            nextTabName = tabItems[position + 1].fragmentClass.simpleName
        }
    }

    /** The channels that produce a tab: "people" and "moments"; tab positions index this list. */
    private fun List<FeedChannelConfig>.supported() = filter { it.type == "people" || it.type == "moments" }

    // Writes a debug line to ImLogger together with the process, current thread and main thread ids
    private fun logd(tag: String, msg: String) {
        // A failure inside ImLogger goes to Logcat under the same tag and is not propagated to the
        // calling UI code.
        try {
            ImLogger.log(tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, msg)
        } catch (e: Exception) {
            Log.e(tag, "logd:" + e.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made at the end of loadData.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyLazy() {
        // Lazy destruction is passed on only to the page currently shown, not to the other pages.
        val fragment = this.getCurrentFragment()
        if (fragment != null) {
            fragment.onDestroyLazy()
        }
    }

    override fun onHidden() {
        // Only the page currently shown is told that this container was hidden.
        val fragment = this.getCurrentFragment()
        if (fragment != null) {
            fragment.onHidden()
        }
    }

    override fun loadData() {
        super.loadData()
        // Yields null when there is no supported channel at defaultTabIndex. When the default
        // channel has a non-empty type other than "people", the host's
        // flash chat is refreshed.
        val feedChannelConfig = LogConfig.config?.feedChannel?.supported()?.getOrNull(defaultTabIndex)
        if (!(feedChannelConfig?.type.isNullOrEmpty()) && feedChannelConfig!!.type != "people") {
            activity?.let {
                (it as MainActivity)?.refreshVallaRia()
            }
        }
        // The pager moves without animation. lastSelectedPosition and the neighbour names are set
        // before updateTabStyles because the styling reads currentTabName.
        viewPager.setCurrentItem(defaultTabIndex, false)
        lastSelectedPosition = defaultTabIndex
        refreshAdjacentTabNames(lastSelectedPosition)
        updateTabStyles(defaultTabIndex)
        tabLayout.setEnableScale(true)
        // Posted so it runs on the tab layout's queue after the current layout pass.
        tabLayout.post(TabTextRelayoutTask(this))
        setCurrentPage(defaultTabIndex)
        // Registration comes last, after the tabs and momentsTab exist, so onMessageEvent has a
        // tab to badge.
        EventBus.getDefault().register(this)
    }

    override fun initViews(v: View?) {

        // The layout must contain nearbyFilterBtn, otherwise the non-null assertions throw.
        filterButton = v!!.findViewById(R.id.nearbyFilterBtn)!!
        filterButton.setOnClickListener(MomentsDialogClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // An offset of 0 means the pager is settled, so there is nothing to interpolate.
        if (positionOffset == 0.0f) {
            return
        }

        // Example: with tab 1 selected, dragging toward tab 2 reports position 1, so isToLeft is
        // true. Dragging toward tab 0 reports position 0, so isToLeft is false.
        isToLeft = lastSelectedPosition == position

        logd("zys", "isToLeft: $isToLeft; position: $position; positionOffset: $positionOffset; positionOffsetPixels: $positionOffsetPixels")
        //处理tab颜色指示器等等
        if (positionOffset != 0.0f) {
            if (isToLeft) {
                // Moving forward, an offset below 0.5 still marks position (the current page) and
                // colours it by currentTabName. From 0.5 upward it marks position + 1 and colours
                // it by nextTabName. For example, Nearby at 0 to Moments at 1 stays white at 0.3
                // and turns black with tab 1 selected at 0.7.
                if (positionOffset < 0.5) {
                    if (currentTabName == MomentsFeedFragment::class.java.simpleName) {
                        for (i in (tabItems.indices)) {
                            if (i == position) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black_20))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.black)))
                    } else {
                        //非从momentsFeed划向nearby的话，直接把indicator设为白色
                        for (i in (tabItems.indices)) {
                            if (i == position) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white_50))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.white)))
                    }
                } else {
                    if (nextTabName == MomentsFeedFragment::class.java.simpleName) {
                        for (i in (tabItems.indices)) {
                            if (i == position + 1) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black_20))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.black)))
                    } else {
                        for (i in (tabItems.indices)) {
                            if (i == position + 1) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white_50))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.white)))
                    }
                }
            } else {
                // Moving backward, the offset runs from near 1 down to 0. Above 0.5 the current
                // page (position + 1) stays marked and follows currentTabName. At 0.5 or below,
                // the previous page (position) is marked and follows previousTabName.
                if (positionOffset > 0.5) {
                    if (currentTabName == MomentsFeedFragment::class.java.simpleName) {
                        for (i in (tabItems.indices)) {
                            if (i == position + 1) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black_20))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.black)))
                    } else {
                        for (i in (tabItems.indices)) {
                            if (i == position + 1) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white_50))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.white)))
                    }
                } else {
                    if (previousTabName == MomentsFeedFragment::class.java.simpleName) {
                        for (i in (tabItems.indices)) {
                            if (i == position) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.black_20))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.black)))
                    } else {
                        for (i in (tabItems.indices)) {
                            if (i == position) {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white))
                            } else {
                                (tabItems[i] as TextTabItem).titleView?.setTextColor(DisplayUtils.getColor(R.color.white_50))
                            }
                        }
                        tabLayout.setSelectedTabSlidingIndicator(TabIndicator(DisplayUtils.dp(0f), DisplayUtils.getColor(R.color.white)))
                    }
                }
            }
        }


        //处理筛选按钮显示逻辑
        if (positionOffset != 0.0f) {
            // The filter button follows the same direction and midpoint logic. It is only shown
            // for a NearbyFragment name and hidden for a MomentsFeedFragment name.
            if (isToLeft) {
                if (positionOffset > 0.5) {
                    // A null name or any other class name leaves the button as it is.
                    if (nextTabName != null) {
                        if (nextTabName == NearbyFragment::class.java.simpleName) {
                            filterButton.visibility = View.VISIBLE
                        } else if (nextTabName == MomentsFeedFragment::class.java.simpleName) {
                            filterButton.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    if (currentTabName != null) {
                        if (currentTabName == NearbyFragment::class.java.simpleName) {
                            filterButton.visibility = View.VISIBLE
                        } else if (currentTabName == MomentsFeedFragment::class.java.simpleName) {
                            filterButton.visibility = View.INVISIBLE
                        }
                    }
                }
            } else {
                if (positionOffset > 0.5) {
                    if (currentTabName != null) {
                        if (currentTabName == NearbyFragment::class.java.simpleName) {
                            filterButton.visibility = View.VISIBLE
                        } else if (currentTabName == MomentsFeedFragment::class.java.simpleName) {
                            filterButton.visibility = View.INVISIBLE
                        }
                    }
                } else {
                    if (previousTabName != null) {
                        if (previousTabName == NearbyFragment::class.java.simpleName) {
                            filterButton.visibility = View.VISIBLE
                        } else if (previousTabName == MomentsFeedFragment::class.java.simpleName) {
                            filterButton.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        //处理底部导航栏icon
        if (activity == null) {
            return
        }
        if (activity !is MainActivity) {
            return
        }
        if (positionOffset == 0.0f) {
            return
        }
        val nearbyTab = (activity as MainActivity).NearbyTabView
        val momentTab = (activity as MainActivity).momentTabView
        val chatTab = (activity as MainActivity).tabChatIcon
        val userTab = (activity as MainActivity).tabUserIcon
        // Forward from Nearby, the alpha rises with the offset (0.3 gives 0.3) and reaches 1 as
        // the other page arrives; forward from Moments it falls as 1 - offset. Backward, the
        // offset runs from 1 down to 0, so the formulas are swapped: leaving Nearby at 0.8 gives
        // 0.2. The name checks skip the fade when both neighbours use the same fragment class,
        // because the end state would not change.
        if (isToLeft) {
            if (currentTabName == NearbyFragment::class.java.simpleName && currentTabName != nextTabName) {
                nearbyTab.setImageAboveAlpha(positionOffset)
                momentTab.setImageAboveAlpha(positionOffset)
                chatTab.setImageAboveAlpha(positionOffset)
                userTab.setImageAboveAlpha(positionOffset)
            } else if (currentTabName == MomentsFeedFragment::class.java.simpleName && currentTabName != nextTabName) {
                nearbyTab.setImageAboveAlpha(1 - positionOffset)
                momentTab.setImageAboveAlpha(1 - positionOffset)
                chatTab.setImageAboveAlpha(1 - positionOffset)
                userTab.setImageAboveAlpha(1 - positionOffset)
            }
        } else {
            if (currentTabName == NearbyFragment::class.java.simpleName && currentTabName != previousTabName) {
                nearbyTab.setImageAboveAlpha(1 - positionOffset)
                momentTab.setImageAboveAlpha(1 - positionOffset)
                chatTab.setImageAboveAlpha(1 - positionOffset)
                userTab.setImageAboveAlpha(1 - positionOffset)
            } else if (currentTabName == MomentsFeedFragment::class.java.simpleName && currentTabName != previousTabName) {
                nearbyTab.setImageAboveAlpha(positionOffset)
                momentTab.setImageAboveAlpha(positionOffset)
                chatTab.setImageAboveAlpha(positionOffset)
                userTab.setImageAboveAlpha(positionOffset)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Spare) {
        if (momentsTab != null) {
            val result = FirebaseRemoteConfig.getInstance().getString("moments_tab")
            logd("ABTest", "getABTestResult--> " + result)
            abTestResult = result
            when (abTestResult) {
                "red_dot" -> {
                    // The stored time defaults to 0 when the tab was never entered. The dot is
                    // hidden only when MediaUtils.isSameDay matches that time with now, so it
                    // shows again on a later day.
                    if (MediaUtils.isSameDay(UserPreferences.getUserLong("red_dot_has_enter_feedfragment", 0), System.currentTimeMillis())) {
                        momentsTab?.let {
                            it.dotVisible = false
                            it.hintText = ""
                        }
                    } else {
                        momentsTab?.let {
                            it.dotVisible = true
                            it.hintText = ""
                        }
                    }
                }
                "bubble" -> {
                    // The bubble variant shows a "HOT" hint instead of a dot until the tab is
                    // entered that day.
                    if (MediaUtils.isSameDay(UserPreferences.getUserLong("hot_has_enter_feedfragment", 0), System.currentTimeMillis())) {
                        momentsTab?.let {
                            it.dotVisible = false
                            it.hintText = ""
                        }
                    } else {
                        momentsTab?.let {
                            it.dotVisible = false
                            it.hintText = "HOT"
                        }
                    }
                }
                "none" -> {
                    // "none" clears the badge. Any other value leaves the badge as it was.
                    momentsTab?.let {
                        it.dotVisible = false
                        it.hintText = ""
                    }
                }
            }
        }
    }
}
