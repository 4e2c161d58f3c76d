/*
 * Displays one feed post, configuring FeedDetailsViewModel from the launching intent's "uid",
 * "feed_id" and "from" extras. onCreate sets up the adapter, an empty-state row and two LiveData
 * observers, starts the first load, and then registers with EventBus; onDestroy unregisters.
 * EventBus events handled on the main thread can close the screen when the shown post matches,
 * apply like toggles, or update an author's relation state. onPause and onResume toggle the paused
 * flag, reset video state and log analytics views. The companion Launcher logs the request and
 * builds the intent, returning early when StringUtils.isEmpty reports either id.
 */
package com.zenrodor.colombo.feed.view.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recycler.items.FeedAdapter
import app.ui2.BaseActivity
import app.chat.event.SayHiEvent
import app.chat.item.EmptyStateModel
import app.data.model.RelationState
import app.feed.upload.FeedAnalytics
import app.feed.action.FeedItemActions
import app.feed.action.applyLikeChange
import app.feed.action.FeedVideoHelper
import app.feed.cell.BaseFeedItem
import app.feed.model2.TextHolder
import app.feed.model2.TextToggle
import app.feed.list.FeedDetailsViewModel
import app.feed.image.FeedMorePopup
import app.feed.view.listener.FeedDeletedObserver
import app.feed.view.listener.FeedDetailObserver
import app.feed.view.listener.FeedDetailStatusTask
import app.log.ImLogger
import app.util.StringUtils
import app.context.AppContextHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class FeedDetailsActivity : BaseActivity() {
    lateinit var adapter: FeedAdapter
    private var pagerAdapter: FeedMorePopup? = null
    lateinit var viewModel: FeedDetailsViewModel
    /**
     * Set to true in every onPause, but reset to false in onResume only once viewModel.feedItem is
     * non-null, so it stays true after a resume before the post has loaded.
     */
    var paused = false
        private set

    fun setShowTitle(showTitle: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_detail)
        setBlackCenterTitle(getString(R.string.feed_details_title))
        viewModel = ViewModelProviders.of(this).get(FeedDetailsViewModel::class.java)
        viewModel.uid = intent.getStringExtra("uid")
        viewModel.feedId=intent.getStringExtra("feed_id")
        // The cursor falls back to an empty string when no "from" extra was passed, while the
        // delegates below receive the raw extra, which may be null.
        viewModel.cursor=intent.getStringExtra("from") ?: ""

        pagerAdapter = FeedMorePopup(this, supportFragmentManager)
        adapter = FeedAdapter()
        adapter.initDefault()
        findViewById<RecyclerView>(R.id.feed_detail_list)!!.adapter = adapter
        FeedItemActions.registerDelegates(adapter, this, menu = pagerAdapter, source = intent.getStringExtra("from"))
        val emptyModel = EmptyStateModel(AppContextHolder.context.getString(R.string.tip_page_empty)).apply {
            iconRes = R.drawable.ic_empty_view
        }
        // Replace any previous empty-state model with the new one
        val currentEmpty = adapter.emptyItem
        // emptyModel was created just above, so the identity check passes and any earlier empty
        // item is removed before the new one is assigned.
        if (currentEmpty !== emptyModel) {
            if (currentEmpty != null) {
                adapter.removeModel(currentEmpty)
            }
            adapter.emptyItem = emptyModel
        }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.feed_detail_list)!!.layoutManager = layoutManager
        // With no item animator, rebinds from notifyModelChanged are applied without
        // RecyclerView's default change animations.
        findViewById<RecyclerView>(R.id.feed_detail_list)!!.itemAnimator = null

        // Both observers are attached before loadMore runs, so the first results reach them.
        viewModel.models.observe(this, FeedDetailObserver(this))
        viewModel.loadingState2.observe(this, FeedDeletedObserver(this))

        viewModel.loadMore()
        viewModel.setLoading(true)

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps the bus handlers from running while the
        // activity tears down.
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: TextHolder) {
        // A TextHolder whose text equals this screen's feed id closes the screen.
        if (viewModel.feedId == e.text) {
            finish()
        }

    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Video playback state in the list is reset whenever the screen leaves the foreground.
        FeedVideoHelper.resetVideoStates(adapter)
    }

    override fun onResume() {
        super.onResume()
        val feed = viewModel.feedItem
        if (feed != null) {
            paused = false
            FeedAnalytics.logMomentDetailView(feed)
        }
        for (baseModel in adapter.models) {
            if (baseModel is BaseFeedItem) {
                val feedData = baseModel.feedData
                // Only posts with at least one like log a like-list view, and this happens on
                // every resume.
                if (feedData.likeCount > 0) {
                    FeedAnalytics.logLikeListView(feedData)
                }
            }
        }
        if (!viewModel.loadEnabled) {
            // The task is posted to the list's message queue, so it runs after onResume returns
            // rather than inside it.
            findViewById<RecyclerView>(R.id.feed_detail_list)!!.post(FeedDetailStatusTask(this))
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: TextToggle) {
        applyLikeChange(adapter, e)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(e: SayHiEvent) {
        // Matches are gathered first and notified in a second loop, so adapter.models is not
        // iterated while change notifications are sent.
        val update = ArrayList<BaseFeedItem>()
        for (baseModel in adapter.models) {
            if (baseModel is BaseFeedItem) {
                val user = baseModel.feedData.author ?: continue
                if (user.userId != e.userId) continue
                // Type 1 maps to GREET and type 2 to CHAT; any other type leaves the relation
                // unchanged, but the item is still re-notified.
                if (e.type == 1) {
                    user.relation = RelationState.GREET
                } else if (e.type == 2) {
                    user.relation = RelationState.CHAT
                }
                update.add(baseModel)
            }
        }
        for (baseModel in update) {
            adapter.notifyModelChanged(baseModel)
        }
    }


    companion object Launcher {
        fun start(activity: FragmentActivity, feedId: String?, uid: String?, from: String = "") {
            val message = "feedId:$feedId"
            try {
                ImLogger.write(
                    "FeedDetailsActivity",
                    "",
                    "",
                    0,
                    Process.myPid(),
                    Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    message
                )
            } catch (e: Exception) {
                println("logi:${e.message}")
            }
            // The log write above runs before this check, so rejected calls are logged too, and a
            // logging failure is printed without stopping the launch.
            if (StringUtils.isEmpty(feedId) || StringUtils.isEmpty(uid)) return
            val intent = Intent(activity, FeedDetailsActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("feed_id", feedId)
            // "from" defaults to an empty string when the caller omits it.
            intent.putExtra("from",from)
            activity.startActivity(intent)
        }
    }
}
