/*
 * Lists say-hi sessions in a load-more recycler view. onCreate wires adapter click hooks, LiveData
 * observers, the refresh and load-more listeners and an EventBus subscription, and onDestroy
 * undoes the holder attach and the EventBus registration. A type-2 MessageHolder removes the
 * sender's row and queues a full background reload. A SayHiEvent is enqueued into a batch
 * processor. Visible rows are logged as view_sayhi at most once per name for the life of the
 * activity, using viewedIds.
 */
package com.zenrodor.colombo.chat.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import c.A.N

import com.zenrodor.framework.ui.LoadMoreRecyclerView

import app.analytics.AnalyticsTracker
import app.recycler.items.FeedAdapter
import app.ui2.BaseActivity
import app.ui.dialog.CommonDialog
import app.graphql.ResourceIds
import app.ui.list.FirebaseEventLogger
import app.ui.list.ScrollPosHelper
import chat.im.batch.BatchProcessor
import chat.im.state.MessageHolder
import app.chat.event.SayHiEvent
import app.chat.list.SayHiAvatarClickListener
import app.chat.list.SayHiDataLoadCallback
import app.chat.list.SayHiDataObserver
import app.chat.list.SayHiItemClickListener
import app.chat.list.SayHiItemLongClickHandler
import app.chat.list.SayHiListObserver
import app.chat.list.SayHiLoadMoreListener
import app.chat.list.SayHiLoadRunnable
import app.chat.list.SayHiProgressListener
import app.chat.list.SayHiRefreshListener
import app.chat.list.SayHiSendCallback
import app.chat.list.SayHiSessionObserver
import app.chat.list.SayHiStateObserver
import app.chat.list.SayHiTitleObserver
import app.chat.item.EmptyStateModel
import app.chat.item.SayHiSessionItem
import chat.message.view.ChatViewModelHolder
import app.sayhi.SayHiFeedViewModel
import app.sayhi.SayHiViewModel
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import app.util.LogHelper

import java.util.LinkedHashSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.olaa.chat.R

import unnamed.ViewUtils

class SayHiActivity : BaseActivity() {
    lateinit var adapter: FeedAdapter
    lateinit var recycleView: LoadMoreRecyclerView
    var sayHiViewModel: SayHiViewModel? = null
    private var profileViewModel: SayHiFeedViewModel? = null
    private var loadMoreHelper: ScrollPosHelper? = null
    private var resultSubject: BatchProcessor<String>? = null
    /**
     * Holds each row name already logged, in first-seen order, so scrolling back over a row does
     * not log it again.
     */
    val viewedIds: MutableSet<String> = LinkedHashSet()

    companion object Starter {
        // Kept in the companion, so it is shared by every instance and keeps its value until the
        // next start call; onResume reads it as the analytics source.
        private var fromPush = false
        fun start(activity: FragmentActivity, source: Boolean) {
            fromPush = source
            activity.startActivity(Intent(activity, SayHiActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_say_hi)
        // Paired with attach(null) in onDestroy.
        ChatViewModelHolder.attach(this)
        recycleView = findViewById(R.id.chat_say_hi_list)!!
        adapter = FeedAdapter()
        adapter.addEventHook(SayHiItemClickListener(this, SayHiSessionItem::class.java))
        adapter.addEventHook(SayHiAvatarClickListener (this, SayHiSessionItem::class.java))
        adapter.addEventHook(SayHiItemLongClickHandler(this, SayHiSessionItem::class.java))
        recycleView.setAdapter(adapter)
        EmptyStateModel(AppContextHolder.context.getString(R.string.say_hi_empty_info)).apply {
            this.iconRes = R.drawable.ic_say_hi_empty
            height = N.d() - N.a(200f)
            // Replace the adapter's previous empty-state model
            val previous = adapter.emptyItem
            // Identity check, so setting the same model again does not trigger a removal
            // notification for it.
            if (previous !== this) {
                if (previous != null) {
                    adapter.notifyModelRemoved(previous)
                }
                adapter.emptyItem = this
            }
        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recycleView.setLayoutManager(linearLayoutManager)
        // With no item animator, row inserts, removals and changes are not animated.
        recycleView.itemAnimator = null
        recycleView.setOnLoadMoreListener(SayHiLoadMoreListener (this))
        loadMoreHelper = ScrollPosHelper(SayHiProgressListener (this))
        loadMoreHelper?.attachPositionListener(recycleView)
        // onMessageEvent(SayHiEvent) feeds this processor.
        resultSubject = SayHiDataLoadCallback ( this, 50 )
        // EventBus keeps a reference to this activity until the unregister in onDestroy.
        EventBus.getDefault().register(this)
        sayHiViewModel = ViewUtils.of(this)[SayHiViewModel::class.java]
        sayHiViewModel?.models?.observe(this, SayHiDataObserver ( this ))
        sayHiViewModel?.setLoading(true)
        profileViewModel = ViewUtils.of(this)[SayHiFeedViewModel::class.java]
        profileViewModel?.results?.observe(this, SayHiSessionObserver ( this ))
        sayHiViewModel?.users?.observe(this, SayHiListObserver ( this ))
        sayHiViewModel?.pages?.observe(this, SayHiStateObserver ( this ))
        sayHiViewModel?.uidLiveData?.observe(this, SayHiTitleObserver ( this ))
        (findViewById<View>(ResourceIds.chat_say_hi_refresh) as SwipeRefreshLayout?)?.setOnRefreshListener(SayHiRefreshListener ( this ))
    }

    override fun onDestroy() {
        ChatViewModelHolder.attach(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN delivery keeps adapter changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageHolder) {
        // The title reloads for every MessageHolder, whatever its type.
        sayHiViewModel?.loadSayHiTitle()
        if (event.type == 2) {
            val bean = event.bean ?: return
            var sayHiSessionItem : SayHiSessionItem? = null
            // No early exit, so if several rows match the sender id, the last one wins.
            adapter.models.filterIsInstance<SayHiSessionItem>().forEach {
                if (it.name != null && it.name == bean.senderId.toString()) {
                    sayHiSessionItem = it
                }
            }
            sayHiSessionItem?.let{
                // The full reload is only queued on BackgroundExecutor here; the matched row is
                // removed right away on this thread.
                refreshData(true)
                // remove returns false when the row is already gone, so the removal is only
                // notified for a real removal, while notifyModelsChanged runs either way.
                if (adapter.models.remove(it)) {
                    adapter.notifyModelRemoved(it)
                }
                adapter.notifyModelsChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume rebinds all rows and then logs only the currently visible ones, without a
        // reload.
        adapter.notifyDataSetChanged()
        sayHiViewModel?.refreshIfStale()
        refreshData(false)
        val eventName = "pv_sayhi"
        val params = Bundle()
        // The source is "push" if the last start call passed true, otherwise "page".
        LogHelper.logParams(
            LogHelper.putAndStart(params, "source", if (fromPush) "push" else "page", "event:", eventName),
            " params: ", params, "FirebaseLog", null
        )
        AnalyticsTracker.analytics?.logEvent(eventName, params)
    }

    /**
     * Both ends are inclusive; rows that are not SayHiSessionItem are skipped.
     */
    fun trackVisibleItems(from: Int, to: Int) {
        for (i in from..to) {
            val item = adapter.getModel(i) as? SayHiSessionItem ?: continue
            // A row with a null name is never added to viewedIds and never logged, though its
            // params are still built.
            if (!viewedIds.contains(item.name)) {
                item.name?.let {
                    viewedIds.add(it)
                }
                val eventData = item.userLiveData?.value
                val params = Bundle().apply {
                    // If eventData or its distance is null, the string "null" is sent.
                    putString("distance", eventData?.distance.toString())
                }
                item.name?.let{
                    FirebaseEventLogger.logEvent("view_sayhi", params, it, eventData?.userInfo)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiEvent) {
        resultSubject?.enqueue("1")
    }

    fun refreshData(isNeedRefreshAll: Boolean) {
        // true queues a full reload on the background executor; false only logs the visible rows,
        // synchronously on the caller's thread.
        if (isNeedRefreshAll) {
            BackgroundExecutor.execute(SayHiLoadRunnable(this))
        } else {
            // The cast relies on the LinearLayoutManager set in onCreate.
            val layoutManager = recycleView.layoutManager as LinearLayoutManager
            val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
            trackVisibleItems(firstVisibleItemPos, lastVisibleItemPos)
        }
    }

    fun removeItemById(userId: String?) {
        if (userId == null) return
        adapter.models.filterIsInstance<SayHiSessionItem>().forEach {
            // This is an exact match, like the one in onMessageEvent. The return
            // leaves removeItemById after the first match, so at most one row is removed.
            if (it.name == userId) {
                // Removing during the loop is allowed because filterIsInstance iterates over a new
                // list, not over adapter.models itself.
                adapter.removeModel(it)
                return
            }
        }
    }

    fun showIgnoreDialog(sayHiSessionItem: SayHiSessionItem) {
        supportFragmentManager?.let {
            val info = N.d(R.string.id_say_hi_ignore)
            val actionStr = N.d(R.string.word_delete)
            CommonDialog.newInstance().apply {
                this.contentText = info
                this.confirmText = actionStr
                this.setConfirmColor(R.color.common_red)
                // Confirming hands the selected row to SayHiSendCallback.
                this.confirmListener = SayHiSendCallback( this@SayHiActivity, sayHiSessionItem )
            }.showSafely(it, "")
        }
    }
}
