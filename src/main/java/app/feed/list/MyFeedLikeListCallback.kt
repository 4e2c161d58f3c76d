/*
 * Turns one page of the profile post-list response into list items for MyFeedViewModel and moves
 * that view model through its page states. onSuccess builds moment items, works out the next
 * cursor and whether more pages exist, and publishes a CementState. On a refresh it then records
 * the time, may log an empty-feed analytics event and posts a ValueSetter on the EventBus.
 * onFailure logs, sets the failure state and may log the same empty-feed event. The refresh flag
 * given at construction decides which states and events apply, so each instance serves one
 * request.
 */
package app.feed.list

import app.account.AccountManager
import android.os.Bundle
import android.os.Looper
import app.graphql.PostListQuery
import app.chat.item.CommonSpaceModel
import app.feed.upload.createMomentAdapter
import app.feed.model2.ValueSetter
import com.galravan.mdlog.MDLog
import common.util.DisplayUtils
import app.analytics.AnalyticsTracker
import e.n.c.cement.viewmodel.CementState
import app.net.error.ApiCallback
import app.recycler.items.ListItem
import app.log.ImLogger
import app.util.LogHelper
import org.greenrobot.eventbus.EventBus

/**
 * mRefresh is the needClear value from MyFeedViewModel.setLoading: true for a first-page load,
 * false for loading more.
 */
internal class MyFeedLikeListCallback(private val mViewModel: MyFeedViewModel, private val mRefresh: Boolean) : ApiCallback<PostListQuery.Data>() {
    override fun onSuccess(data: PostListQuery.Data) {
        // The size is logged as null when the response has no edges list, which keeps that case
        // apart from an empty page of size 0.
        val sizeMessage = "GetLikeListByTypeQuery size:" + if (data.postList?.edges == null) null else data.postList?.edges?.size
        // Logging is wrapped so that a logging failure cannot stop the list from being built and
        // published.
        try {
            ImLogger.e("MyFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, sizeMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("loge:"))
        }

        val adapters: MutableList<ListItem<*>> = java.util.ArrayList()
        if (data.postList?.edges != null) {
            for (edge in data.postList!!.edges) {
                // Only moment action edges whose node is a moment with a moment fragment become
                // items; other edges are skipped, so the item count can be lower than the edge
                // count.
                if (edge is PostListQuery.MomentActionEdge) {
                    if (edge.node is PostListQuery.AsMoment) {
                        (edge.node as PostListQuery.AsMoment).fragments.moment?.let {
                            val momentAdapter = createMomentAdapter(it, edge.distance, edge.relation)
                            // Each item is tagged with the profile source, and its footer carries
                            // the profile uid (empty when null) and the view model's status text.
                            momentAdapter.cursor = "profile"
                            momentAdapter.footer.subtitle = mViewModel.uid?:""
                            momentAdapter.footer.title = mViewModel.statusText
                            adapters.add(momentAdapter)
                        }
                    }
                }
            }
        }

        // Missing page info counts as no next page.
        var isHasMore = data.postList?.pageInfo?.hasNextPage
                ?: false
        val remainMessage = "loadData remain " + data.postList?.pageInfo?.hasNextPage
        try {
            ImLogger.d("MyFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, remainMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("logd:"))
        }
        // A missing end cursor becomes "0", the same value setLoading uses to start from the first
        // page, and "0" ends paging. For example, hasNextPage true with a null endCursor gives
        // cursor "0" and isHasMore false.
        val cursor = data.postList?.pageInfo?.endCursor ?: "0"
        mViewModel.cursor = cursor
        if ("0" == mViewModel.cursor) {
            isHasMore = false
        }

            //没有更多数据时，在列表底部追加留白
            if (mViewModel.hasMore && !isHasMore && adapters.size > 0) {
                // The spacer is added only when the view model's hasMore flag is set, this
                // response ends paging and the page has at least one item, so an empty page gets
                // no trailing gap.
                adapters.add(CommonSpaceModel(DisplayUtils.dpToPx(70f)))
            }

        // State is published before the refresh bookkeeping below. The refresh flag tells the list
        // whether to replace its items or append to them.
        mViewModel.models.value = CementState(mViewModel.page, mViewModel.pageSize, mRefresh, isHasMore, adapters)
        if (mRefresh) {
            // Only successful refreshes reset the clock that refreshIfStale checks.
            mViewModel.lastRefreshTime = System.currentTimeMillis()

            // The empty-feed event is logged only while emptyEventEnabled is set. The signed-in
            // user's own profile is reported as me.profile, and any other uid as others.profile
            // with the uid as item_id.
            if (adapters.isEmpty() && mViewModel.emptyEventEnabled) {
                if (mViewModel.uid == AccountManager.getInstance().userId) {
                    val bundle = Bundle()
                    bundle.putString("page", "me.profile")
                    bundle.putString("action", "feed.empty")
                    MDLog.e("FirebaseLog", "event:show params: $bundle", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
                } else {
                    val itemId = mViewModel.uid
                    val bundle = Bundle()
                    bundle.putString("page", "others.profile")
                    bundle.putString("action", "feed.empty")
                    bundle.putString("item_id", itemId)
                    MDLog.e("FirebaseLog", "event:show params: $bundle", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
                }
            }
            // Once a refresh returns items, later empty refreshes and failures no longer log the
            // empty event.
            if (adapters.isNotEmpty()) {
                mViewModel.emptyEventEnabled = false
            }
            // Every successful refresh posts the profile uid (empty when null) to EventBus
            // subscribers, whether or not items came back.
            val valueSetter = ValueSetter()
            valueSetter.setValue(mViewModel.uid?:"")
            EventBus.getDefault().post(valueSetter)
            //第一页的话，显示列表
            mViewModel.pages.setValue(2)
        } else {
            //第二页的话，显示列表
            mViewModel.pages.setValue(5)
        }
    }

    override fun onFailure(errorCode: Int, message: String?) {
        val errorMessage = "GetLikeListByTypeQuery errorCode: $errorCode message: $message"
        try {
            ImLogger.e("MyFeedListViewModel", "", "", 0, android.os.Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, errorMessage)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder().append("loge:"))
        }
        // The failure states mirror the success states: first page or load more, chosen by the
        // refresh flag.
        if (mRefresh) {
            //第一页加载失败
            mViewModel.pages.setValue(3)
        } else {
            //加载更多失败
            mViewModel.pages.setValue(6)
        }
        // A failure while emptyEventEnabled is set is reported as an empty feed and also posts the
        // uid, even when loading more failed. The flag is not cleared here, so repeated failures
        // log repeatedly.
        if (mViewModel.emptyEventEnabled) {
            if (mViewModel.uid == AccountManager.getInstance().userId) {
                val bundle = Bundle()
                bundle.putString("page", "me.profile")
                bundle.putString("action", "feed.empty")
                MDLog.e("FirebaseLog", "event:show params: $bundle", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
            } else {
                val itemId = mViewModel.uid
                val bundle = Bundle()
                bundle.putString("page", "others.profile")
                bundle.putString("action", "feed.empty")
                bundle.putString("item_id", itemId)
                MDLog.e("FirebaseLog", "event:show params: $bundle", null)
                AnalyticsTracker.firebaseAnalytics?.logEvent("show", bundle)
            }
            val valueSetter = ValueSetter()
            valueSetter.setValue(mViewModel.uid?:"")
            EventBus.getDefault().post(valueSetter)
        }
    }

}
