/*
 * Shows the flash-chat session list and logs page-view, exposure and click analytics for it.
 * onCreate builds the adapter, points the view model's LiveData and the VallaRiaStateReviser
 * singleton's LiveData at observer classes that are handed this activity, and registers it in
 * AppStateHolder and on EventBus; onDestroy undoes both registrations. onResume and onPause switch
 * the header item's active flag and rebind it. EventBus events either restart loading, feed the
 * refresh batcher, or hand a FlashTarget to a background runnable. The companion starts the screen
 * with its two extras and maps the "from" extra to a pay source and scene when a match starts.
 */
package com.zenrodor.colombo.vallaria.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.nearby.view.VallaRiaResultView
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import app.context.AppContextHolder
import common.thread.BackgroundExecutor as TaskRunner
import app.res.PayManager
import app.ui.list.ScrollPosHelper
import app.feed.upload.FeedAnalytics
import app.analytics.AnalyticsTracker
import app.chat.model.UserInfo
import app.chat.event.RefreshEvent
import app.chat.item.EmptyStateModel
import app.recycler.items.FeedAdapter
import common.util.DisplayUtils
import app.vallaria.AppStateHolder
import app.vallaria.VallaRiaScene
import app.vallaria.VallaRiaStateReviser
import flash.model.FlashContentEvent
import flash.model.FlashTarget
import app.flash.header.FlashSessionItem
import app.flash.header.FlashSessionHeaderItem
import app.flash.header.SessionItemClickListener
import app.flash.header.SessionItemLongClickListener
import app.flash.header.MatchingButtonClickListener
import app.flash.header.SessionListObserver
import app.flash.header.MatchStateObserver
import app.flash.header.SessionListUpdateObserver
import app.flash.header.MatchCountObserver
import app.flash.header.SessionScrollListener
import app.flash.header.HelpClickListener
import app.flash.header.MatchResultRunnable
import app.core.biz.flashchat.session.SessionRefreshBatcher
import app.user.viewmodel.FlashSessionViewModel
import app.ui2.BaseActivity
import chat.im.batch.BatchProcessor
import chat.im.state.FlagHolder
import unnamed.FlashSessionCountObserver
import unnamed.FlashSessionObserver
import unnamed.ViewUtils as ViewModelLocator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class FlashSessionActivity : BaseActivity() {
    private var sessionList: LoadMoreRecyclerView? = null
    /**
     * The getter is renamed on the JVM because the property's generated getAdapter() would clash
     * with the explicit getAdapter() declared further down.
     */
    @get:JvmName("sessionAdapter")
    lateinit var adapter: FeedAdapter
    private var scrollExposureHelper: ScrollPosHelper? = null
    private var viewModel: FlashSessionViewModel? = null
    private var resultView: VallaRiaResultView? = null
    /**
     * Changed only through setMatching; nothing in this class writes it otherwise.
     */
    private var matching = false
    private var matchCountView: TextView? = null
    /**
     * Holds the SessionRefreshBatcher built in onCreate; each RefreshEvent enqueues the same
     * constant "1" into it.
     */
    private var clickSubject: BatchProcessor<String>? = null
    private var autoMatch = false
    /**
     * Entry-point key from the "from" extra. Any value not listed in onResume or startMatching,
     * including the default, takes the fallback branches there.
     */
    private var from = ""
    private var helpView: View? = null
    private var bottomView: View? = null

    fun reportVisibleItems() {
        val list = sessionList
        if (list != null) {
            // The cast holds because onCreate installs a LinearLayoutManager. When nothing is
            // visible, both finder calls return RecyclerView.NO_POSITION (-1), which
            // reportExposure rejects.
            val layoutManager = list.getLayoutManager() as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            reportExposure(firstVisibleItemPosition, lastVisibleItemPosition)
        }
    }

    /**
     * Logs a show event for every session item between the two positions.
     */
    fun reportExposure(start: Int, end: Int) {
        // Out-of-range or inverted bounds drop the whole call instead of clamping. For example,
        // with 5 models, positions 3..7 fail because end >= size, and nothing is logged.
        if (start < 0 || end < 0 || start >= adapter.models.size || end >= adapter.models
                .size || start > end
        ) {
            return
        }
        // Walks the inclusive range start..end, so 2..4 visits three positions.
        var position: Int = start
        while (position <= end) {
            val item: Any? = adapter.models.get(position)
            // Header, empty-state and any other model types are skipped. Session items with no
            // current session or no user info are skipped as well.
            if (item is FlashSessionItem) {
                val author = item.currentSession()?.userInfo
                if (author != null) {
                    // The session's distance is passed in the score slot that reportClick also
                    // fills.
                    val percent = item.currentSession()?.distance
                    val param = Bundle()
                    param.putString("page", "matching.list")
                    param.putString("action", "quickchat.msg")
                    FeedAnalytics.putFeedAuthorAttributes(param, author, percent)
                    MDLog.e("FirebaseLog", "event:show params: " + param, null)
                    // When the tracker has no analytics instance, the event is only written to
                    // MDLog and is not sent.
                    val analytics = AnalyticsTracker.firebaseAnalytics
                    if (analytics != null) {
                        analytics.logEvent("show", param)
                    }
                }
            }
            if (position == end) {
                break
            }
            position++
        }
    }

    /**
     * Uses the same page and action as exposure, so show and click events can be paired. A null
     * author or score is passed straight to FeedAnalytics.
     */
    fun reportClick(author: UserInfo?, score: Double?) {
        val param = Bundle()
        param.putString("page", "matching.list")
        param.putString("action", "quickchat.msg")
        FeedAnalytics.putFeedAuthorAttributes(param, author, score)
        MDLog.e("FirebaseLog", "event:click params: " + param, null)
        val analytics = AnalyticsTracker.firebaseAnalytics
        if (analytics != null) {
            analytics.logEvent("click", param)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_session)
        // Publishes this activity globally until onDestroy clears it.
        AppStateHolder.store = this
        autoMatch = getIntent().getBooleanExtra("auto_match", false)
        from = getIntent().getStringExtra("from") ?: ""
        sessionList = findViewById<LoadMoreRecyclerView?>(R.id.flash_session_list)
        matchCountView = findViewById<TextView?>(R.id.flash_match_count)
        resultView = findViewById<VallaRiaResultView?>(R.id.flash_chat_result_view)
        helpView = findViewById<View?>(R.id.flash_help)
        bottomView = findViewById<View?>(R.id.flash_session_bottom)
        helpView?.setOnClickListener(HelpClickListener(this))
        adapter = FeedAdapter()
        // All binders must be added before rebuild() and setAdapter so the holders get their click
        // handlers.
        adapter.addBinder(
            SessionItemClickListener(
                this,
                FlashSessionItem.FlashSessionHolder::class.java
            )
        )
        adapter.addBinder(
            SessionItemLongClickListener(
                this,
                FlashSessionItem.FlashSessionHolder::class.java
            )
        )
        adapter.addBinder(
            MatchingButtonClickListener(
                FlashSessionHeaderItem.FlashSessionHeaderHolder::class.java
            )
        )
        adapter.rebuild()
        sessionList?.setAdapter(adapter)
        val emptyItem = EmptyStateModel(
            AppContextHolder.context.getString(R.string.flash_session_empty)
        )
        emptyItem.iconRes = R.drawable.ic_empty_view
        // emptyItem is a fresh object, so the identity check always passes. Any previously set
        // empty model is removed from the models before the new one replaces it.
        val currentEmpty = adapter.emptyItem
        if (currentEmpty !== emptyItem) {
            if (currentEmpty != null) {
                adapter.removeModel(currentEmpty)
            }
            adapter.emptyItem = emptyItem
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        sessionList?.setLayoutManager(layoutManager)
        // With no item animator, the updateItem calls in onPause and onResume rebind the header
        // without change animations.
        sessionList?.setItemAnimator(null)
        viewModel = ViewModelLocator.of(this).get(FlashSessionViewModel::class.java)
        // Both observers are bound to this activity's lifecycle and are registered before
        // setLoading(true), so they are in place when results are published.
        viewModel?.models?.observe(this, SessionListUpdateObserver(this))
        viewModel?.unreadCount?.observe(this, MatchCountObserver(this))
        viewModel?.setLoading(true)
        clickSubject = SessionRefreshBatcher(this, 100)
        scrollExposureHelper = ScrollPosHelper(SessionScrollListener(this))
        val list = sessionList
        if (list != null) {
            scrollExposureHelper?.attachPositionListener(list)
        }

        // The integer selects which stream a shared observer class handles. For
        // FlashSessionCountObserver, 0 is online count, 1 is pending count and 2 is queue count.
        // For FlashSessionObserver, 0 is remaining time and 1 is elapsed time.
        VallaRiaStateReviser.getInstance().onlineCount().observe(this, FlashSessionCountObserver(
            0, this))
        VallaRiaStateReviser.getInstance().remainingTime().observe(this, FlashSessionObserver(0,
            this))
        VallaRiaStateReviser.getInstance().elapsedTime()
            .observe(this, FlashSessionObserver(1, this))
        VallaRiaStateReviser.getInstance().elements().observe(this, SessionListObserver(this))
        VallaRiaStateReviser.getInstance().pendingCount().observe(this, FlashSessionCountObserver(
            1, this))
        VallaRiaStateReviser.getInstance().state().observe(this, MatchStateObserver(this))
        VallaRiaStateReviser.getInstance().queueCount()
            .observe(this, FlashSessionCountObserver(2, this))

        // Registered last, after viewModel and clickSubject exist, so the event handlers find them
        // set.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (viewModel != null) {
            val chatStore: FlashSessionHeaderItem? = viewModel!!.chatStore
            if (chatStore != null) {
                // Stops the header's idle animation so it does not keep running against a
                // destroyed screen.
                chatStore.idleAnimator?.cancel()
            }
        }
        AppStateHolder.store = null
        // Unregistering before super.onDestroy stops events from reaching this instance once it is
        // gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: FlagHolder) {
        viewModel?.setLoading(true)
    }

    /**
     * Marks the header inactive and rebinds it so its view reflects the paused state.
     */
    override fun onPause() {
        super.onPause()
        if (viewModel != null) {
            val chatStore: FlashSessionHeaderItem? = viewModel!!.chatStore
            if (chatStore != null) {
                chatStore.isActive = false
            }
        }
        if (viewModel != null) {
            adapter.updateItem(viewModel!!.chatStore)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.reportUidsToRepo()
        val param = Bundle()
        param.putString("page", "matching.list")
        // Example: from = "app_push" gives source "push_vallaria", and an unlisted value gives
        // "other".
        val source: String?
        when (from) {
            "nearby_card" -> source = "explore_item"
            "chat_session" -> source = "list_chat"
            "app_push" -> source = "push_vallaria"
            "feed_explore" -> source = "explore_moments"
            "inner_push_banner" -> source = "explore_banner"
            else -> source = "other"
        }
        param.putString("source", source)
        MDLog.e("FirebaseLog", "event:pv params: " + param, null)
        val analytics = AnalyticsTracker.firebaseAnalytics
        if (analytics != null) {
            analytics.logEvent("pv", param)
        }
        // Re-logs exposure for whatever is on screen each time the page is resumed.
        reportVisibleItems()
        if (viewModel != null) {
            val chatStore: FlashSessionHeaderItem? = viewModel!!.chatStore
            if (chatStore != null) {
                chatStore.isActive = true
            }
        }
        if (viewModel != null) {
            adapter.updateItem(viewModel!!.chatStore)
        }
    }

    /**
     * Draws the layout under a translucent status bar. On API 23 and later it also asks for dark
     * status-bar icons.
     */
    override fun updateStatusBar() {
        DisplayUtils.setTranslucentStatus(getWindow())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        }
    }

    /**
     * These accessors give the helper classes constructed with this activity access to its views,
     * flags and view model.
     */
    fun isMatching(): Boolean {
        return matching
    }

    fun setMatching(matching: Boolean) {
        this.matching = matching
    }

    fun getMatchCountView(): TextView? {
        return matchCountView
    }

    fun getResultView(): VallaRiaResultView? {
        return resultView
    }

    fun isAutoMatch(): Boolean {
        return autoMatch
    }

    fun setAutoMatch(autoMatch: Boolean) {
        this.autoMatch = autoMatch
    }

    fun getAdapter(): FeedAdapter {
        return adapter
    }

    /**
     * Each call re-logs every visible session, so repeated calls log the same items again.
     */
    fun refreshVisibleItems() {
        reportVisibleItems()
    }

    fun getViewModel(): FlashSessionViewModel? {
        return viewModel
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: RefreshEvent) {
        // Many refresh events arrive as identical entries; how they are coalesced is up to
        // SessionRefreshBatcher.
        clickSubject?.enqueue("1")
    }

    fun getBottomView(): View? {
        return bottomView
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(event: FlashContentEvent) {
        // The loaded flag is cleared before loading starts, so the reload is treated as a fresh
        // load.
        viewModel?.setLoaded(false)
        viewModel?.setLoading(true)
    }

    /**
     * POSTING mode with priority 1 runs on the posting thread ahead of default-priority
     * subscribers. EventBus only allows cancelEventDelivery from a POSTING-mode handler, and here
     * it stops lower-priority subscribers from receiving the target.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public fun onMessageEvent(target: FlashTarget) {
        EventBus.getDefault().cancelEventDelivery(target)
        TaskRunner.post(MatchResultRunnable(this, target))
    }

    companion object Launcher {
        /**
         * The two extras written here are the ones onCreate reads back into autoMatch and from.
         */
        fun start(context: Context, autoMatch: Boolean, from: String) {
            val intent = Intent(context, FlashSessionActivity::class.java)
            intent.putExtra("auto_match", autoMatch)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }

        /**
         * Starts a match, with pay source and scene chosen by the entry point.
         */
        fun startMatching(activity: FlashSessionActivity) {
            // Example: "feed_explore" gives MOMENT_MATCHING with MOMENT_RECOMMEND_FLASH_CHAT_CARD.
            // "chat_session" and the fallback share the scene FLASH_SESSION_LIST_START_MATCH but
            // differ in pay source, LIST_MATCHING versus FLASH_CHAT.
            val paySource: PayManager.PaySource
            when (activity.from) {
                "nearby_card" -> paySource = PayManager.PaySource.ITEM_MATCHING
                "chat_session" -> paySource = PayManager.PaySource.LIST_MATCHING
                "app_push" -> paySource = PayManager.PaySource.PUSH_MATCHING
                "feed_explore" -> paySource = PayManager.PaySource.MOMENT_MATCHING
                "inner_push_banner" -> paySource = PayManager.PaySource.BANNER_MATCHING
                else -> paySource = PayManager.PaySource.FLASH_CHAT
            }
            val scene: VallaRiaScene
            when (activity.from) {
                "nearby_card" -> scene = VallaRiaScene.PEOPLE_RECOMMEND_FLASH_CHAT_CARD
                "chat_session" -> scene = VallaRiaScene.FLASH_SESSION_LIST_START_MATCH
                "app_push" -> scene = VallaRiaScene.FLASH_CHAT_PUSH
                "feed_explore" -> scene = VallaRiaScene.MOMENT_RECOMMEND_FLASH_CHAT_CARD
                "inner_push_banner" -> scene = VallaRiaScene.NOTICE_FLASH_CHAT
                else -> scene = VallaRiaScene.FLASH_SESSION_LIST_START_MATCH
            }
            VallaRiaStateReviser.getInstance().startVallaRia(paySource, scene)
        }
    }
}
