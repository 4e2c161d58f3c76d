/*
 * Shows a paged list of the user's orders fetched with the GraphQL OrderListQuery. onCreate sets
 * up a FeedAdapter with an empty-state item, gives the nested view model to a load-more listener,
 * observes the view model's models through PurchaseHistoryObserver, then calls setLoading(true)
 * for the first page and logs a page view. The view model owns the page cursor and the ApolloCall
 * in flight. Each setLoading cancels the earlier call before enqueuing a new one, and onCleared
 * cancels whatever is left.
 */
package com.zenrodor.colombo.setting

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import com.apollographql.apollo.ApolloCall
import e.b.a.h_2 as ResponseCallback
import e.b.a.a.f_2 as Input
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import app.blocklist.PurchaseHelpClickListener
import app.blocklist.PurchaseHistoryCallback
import app.blocklist.PurchaseHistoryLoadMoreListener
import app.blocklist.PurchaseHistoryObserver
import app.chat.item.EmptyStateModel
import app.context.AppContextHolder
import common.thread.BackgroundExecutor
import app.graphql.OrderListQuery
import e.n.c.network.ApolloClientUtils
import app.recycler.items.FeedAdapter
import app.ui2.BaseActivity
import e.n.c.cement.viewmodel.CementViewModel
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.ui.LoadMoreRecyclerView
import sg.olaa.chat.R
import unnamed.ViewUtils
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

class PurchaseHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_history)

        setTitle(getString(R.string.word_purchase_histories))
        findViewById<ImageView>(R.id.help_center_btn)!!.setOnClickListener(PurchaseHelpClickListener(this))

        val pageModel = ViewUtils.of(this).get(PurchaseHistoryViewModel::class.java)
        val adapter = FeedAdapter()
        findViewById<LoadMoreRecyclerView>(R.id.purchase_history_rv)!!.layoutManager = LinearLayoutManager(this)
        findViewById<LoadMoreRecyclerView>(R.id.purchase_history_rv)!!.adapter = adapter

        val emptyModel = EmptyStateModel(AppContextHolder.context.getString(R.string.tip_page_empty)).apply {
            iconRes = R.drawable.ic_empty_view
        }
        // Replace the previous empty-state model with the new one
        val oldEmptyItem = adapter.emptyItem
        // Reference comparison: any earlier empty item is removed from the adapter before the new
        // one is set, so at most one empty-state model sits in the adapter.
        if (oldEmptyItem !== emptyModel) {
            if (oldEmptyItem != null) {
                adapter.removeModel(oldEmptyItem)
            }
            adapter.emptyItem = emptyModel
        }

        adapter.refresh()

        findViewById<LoadMoreRecyclerView>(R.id.purchase_history_rv)!!.apply {
            setOnLoadMoreListener(PurchaseHistoryLoadMoreListener(Ref.ObjectRef<PurchaseHistoryViewModel>().apply { element = pageModel }))
        }

        pageModel.models.observe(this, PurchaseHistoryObserver(this, Ref.ObjectRef<FeedAdapter>().apply { element = adapter }))

        // true clears the cursor, so this first load queries from the start of the list.
        pageModel.setLoading(true)

        val bundle = Bundle()
        bundle.putString("page", "vip.history")
        MDLog.e("FirebaseLog", "event:pv" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("pv", bundle)
    }

    class PurchaseHistoryViewModel : CementViewModel() {
        /**
         * Sent as the query's after argument; null requests the first page, and setLoading(true)
         * resets it to null.
         */
        var pageCursor: String? = null
        /**
         * The ApolloCall in flight, kept so that the next setLoading or onCleared can cancel it.
         */
        var disposable: ApolloCall<OrderListQuery.Data>? = null
        /**
         * Month-day and 24-hour time with no year, using the default locale and time zone; other
         * code reaches it through getDateFormat.
         */
        private val dateFormat = SimpleDateFormat("MM-dd HH:mm")

        /**
         * clear = true restarts from the first page; false asks for the page after the current
         * pageCursor.
         */
        override fun setLoading(clear: Boolean) {
            if (clear) {
                pageCursor = null
            }
            // Cancels the earlier request before it is replaced, so only the newest call is
            // tracked in disposable.
            disposable?.cancel()
            disposable = ApolloClientUtils.getInstance().getApolloClient().query<OrderListQuery.Data>(
                OrderListQuery
                    .builder()
                    .after(Input.a(pageCursor))
                    .build())
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
            // pages is set to 1 for a cleared load and to 4 for a next-page load, and this happens
            // before the request is enqueued.
            if (clear) {
                pages.value = 1
            } else {
                pages.value = 4
            }
            // The callback gets this view model and the clear flag, and it is wrapped with the
            // background executor.
            disposable?.enqueue(ResponseCallback(PurchaseHistoryCallback(this, clear),BackgroundExecutor.getExecutor()))
        }

        fun getDateFormat() = dateFormat

        /**
         * Cancels any request still in flight when the view model is cleared.
         */
        override fun onCleared() {
            disposable?.cancel()
        }
    }

}
