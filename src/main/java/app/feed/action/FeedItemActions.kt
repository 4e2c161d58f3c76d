/*
 * Turns taps on feed cells into analytics events, screen launches, greetings and like toggles.
 * `registerDelegates` builds one `FeedItemActions` and stores the source page on it. It then
 * registers four click binders on the adapter; the image and video binders receive this shared
 * instance and call its internal methods. Each method branches on `item.cursor`, the string for
 * the list the cell sits in, to choose the "page" and "action" pair of a "click" event. Most
 * methods pass the feed to `FeedCache.cacheFeed` before opening another screen.
 */
package app.feed.action

import android.os.Bundle
import android.view.View
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.chat.binder.FeedUserItem
import app.chat.binder.GreetFlowTask
import app.data.model.RelationState
import app.feed.upload.FeedAnalytics
import app.feed.cell.BaseFeedItem
import app.feed.cell.FlashFeedItem
import app.feed.cell.ImageFeedItem
import app.feed.cell.UnknownFeedItem
import app.feed.cell.VideoFeedItem
import app.feed.like2.FeedCache
import app.feed.image.FeedDeleteClickListener
import app.feed.image.FeedMorePopup
import app.feed.image.FeedReportClickListener
import app.recycler.items.FeedAdapter
import app.report.BlockDocumentHolder
import app.topic.model.TopicItem
import app.ui2.BaseActivity
import c.A.N
import androidx.fragment.app.FragmentActivity
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.feed.view.Activity.FeedDetailsActivity
import com.zenrodor.colombo.feed.view.Activity.FeedVideoPreviewActivity
import com.zenrodor.colombo.feed.view.FeedLikesActivity
import com.zenrodor.colombo.im.view.SystemPushDialogActivity
import com.zenrodor.colombo.topic.view.TopicDetailActivity
import app.util.StringUtils
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import sg.olaa.chat.R

class FeedItemActions {

    companion object Factory {

        /**
         * The image and video delegates share one `FeedItemActions`, so both read the same
         * `source`. Unknown items get a binder with no actions or activity. Flash items get
         * `VallaRiaClickHandler`, which needs only the activity. `uid` and `source` default to ""
         * when omitted.
         */
        fun registerDelegates(adapter: FeedAdapter, activity: FragmentActivity?, uid: String = "", menu: FeedMorePopup?, source: String? = "") {
            val actions = FeedItemActions()
            actions.source = source
            adapter.register(FeedPostClickDelegate(actions, uid, activity, adapter, menu, ImageFeedItem.ImageFeedHolder::class.java))
            adapter.register(FeedCardClickDelegate(actions, uid, activity, adapter, menu, VideoFeedItem.ViewHolder::class.java))
            adapter.register(FeedUnknownClickDelegate(UnknownFeedItem.UnknownFeedViewHolder::class.java))
            adapter.register(VallaRiaClickHandler(activity, FlashFeedItem.FlashFeedHolder::class.java))
        }

    }

    /**
     * Page that registered the delegates, or null if the caller passed null. Only `bindMenu` reads
     * it, treating null as "", and `greetUser` reads it when the cursor is "user_details".
     */
    var source: String? = null


    /**
     * Does nothing without a popup. The report and delete listeners are set again on every call,
     * so they always hold this item's feed and cursor rather than those of an earlier cell.
     */
    internal fun bindMenu(item: BaseFeedItem, menu: FeedMorePopup?, view: View?) {
        if (menu == null) {
            return
        }
        val feed = item.feedData
        val cursor = item.cursor
        val fromPage = source ?: ""
        menu.reportView?.setOnClickListener(FeedReportClickListener(menu, feed, cursor, fromPage))
        menu.deleteView?.setOnClickListener(FeedDeleteClickListener(menu, cursor, feed))

        // Exactly one of the two entries is shown: delete for the user's own post, report for
        // anyone else's.
        menu.deleteView?.visibility = if (feed.isSelf()) View.VISIBLE else View.GONE
        menu.reportView?.visibility = if (!feed.isSelf()) View.VISIBLE else View.GONE


        // Does nothing if `popupWindow` is null. Otherwise it measures the content view before
        // showing it as a dropdown anchored to `view`.
        menu.popupWindow?.apply {
            contentView?.measure(N.f(width),
                    N.f(height))
            showAsDropDown(view, -N.a(18f), 0)
        }

    }

    /**
     * Returns with no event and no navigation when the cursor is "user_details". For "profile",
     * the event is logged only when `uid` is not the signed-in user, so opening from one's own
     * profile logs nothing. Any other unlisted cursor opens the details screen silently.
     * Navigation needs a non-null activity, and `momentId` and the author id are passed even if
     * null.
     */
    internal fun openDetail(item: BaseFeedItem, uid: String?, activity: FragmentActivity?) {
        if (item.cursor == "user_details") {
            return
        }
        val moment = item.feedData
        if (item.cursor == "feed_explore") {
            val bundle = Bundle()
            bundle.putString("page", "explore.moments")
            bundle.putString("action", "feed.detail")
            FeedAnalytics.putFeedAttributes(moment, bundle)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
        } else if (item.cursor == "feed_like") {
            val bundle = Bundle()
            bundle.putString("page", "me.profile")
            bundle.putString("action", "like.detail")
            FeedAnalytics.putFeedAttributes(moment, bundle)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
        } else if (item.cursor == "profile") {
            if (uid != AccountManager.getInstance().userId) {
                val bundle = Bundle()
                bundle.putString("page", "others.profile")
                bundle.putString("action", "feed.detail")
                FeedAnalytics.putFeedAttributes(moment, bundle)
                MDLog.e("FirebaseLog", "event:click params: $bundle", null)
                AnalyticsTracker.analytics?.logEvent("click", bundle)
            }
        } else if (item.cursor == "topic_feed") {
            val bundle = Bundle()
            bundle.putString("page", "topic.detail")
            bundle.putString("action", "feed.detail")
            FeedAnalytics.putFeedAttributes(moment, bundle)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
        }
        if (activity != null) {
            FeedCache.cacheFeed(moment)
            FeedDetailsActivity.start(activity, moment.momentId, moment.author?.userId, item.cursor)
        }

    }

    /**
     * Stops without logging when there is no first topic, its id is empty or the activity is null.
     * It also stops when already in "topic_feed", so a topic screen never opens itself again. The
     * screen is launched before the event is logged, and a null `uid` is passed as "".
     */
    internal fun openTopic(item: BaseFeedItem, uid: String?, activity: FragmentActivity?) {
        val topic: TopicItem? = item.feedData.firstTopic
        if (topic == null || StringUtils.isEmpty(topic.id) || activity == null) {
            return
        }
        if (item.cursor == "topic_feed") {
            return
        }
        TopicDetailActivity.launch(activity, topic.id, item.cursor, uid ?: "")
        if (item.cursor == "feed_like") {
            val bundle = Bundle()
            bundle.putString("page", "me.profile")
            bundle.putString("action", "like.topic")
            FeedAnalytics.putFeedAttributes(item.feedData, bundle)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
        } else if (item.cursor == "user_details") {
            val bundle = Bundle()
            bundle.putString("page", "moments.detail")
            bundle.putString("action", "feed.topic")
            FeedAnalytics.putFeedAttributes(item.feedData, bundle)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
        } else if (item.cursor == "profile") {
            // An empty `uid` logs nothing. For example, if `uid` equals the signed-in user's id,
            // the event is ("me.profile", "profile.topic"); any other id gives ("others.profile",
            // "profile.topic").
            if (!StringUtils.isEmpty(uid)) {
                if (uid == AccountManager.getInstance().userId) {
                    val bundle = Bundle()
                    bundle.putString("page", "me.profile")
                    bundle.putString("action", "profile.topic")
                    FeedAnalytics.putFeedAttributes(item.feedData, bundle)
                    MDLog.e("FirebaseLog", "event:click params: $bundle", null)
                    AnalyticsTracker.analytics?.logEvent("click", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("page", "others.profile")
                    bundle.putString("action", "profile.topic")
                    FeedAnalytics.putFeedAttributes(item.feedData, bundle)
                    MDLog.e("FirebaseLog", "event:click params: $bundle", null)
                    AnalyticsTracker.analytics?.logEvent("click", bundle)
                }
            }
        } else if (item.cursor == "feed_explore") {
            val bundle = Bundle()
            bundle.putString("page", "explore.moments")
            bundle.putString("action", "moments.topic")
            FeedAnalytics.putFeedAttributes(item.feedData, bundle)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
        }

    }

    /**
     * Returns before caching when the moment has no author or no `momentId`. The local `source`
     * shadows the field and maps the cursor to a greet source; an unmatched cursor leaves it "".
     * For "user_details" the value comes from the field instead: a field of "profile" gives
     * "profile_moments_detail", and any other value leaves "".
     */
    internal fun greetUser(item: BaseFeedItem, uid: String?, activity: FragmentActivity?) {

        val moment = item.feedData
        val user = moment.author ?: return
        val momentId = moment.momentId ?: return
        var source = ""

        if (item.cursor == "feed_like") {
            source = "moments_like"
        } else if (item.cursor == "user_details") {
            // `this.source` is the field set by `registerDelegates`, not the local variable above.
            if (this.source == "topic_feed") {
                source = "topic_detail_detail"
            } else if (this.source == "profile") {
                source = "profile_moments_detail"
            } else if (this.source == "feed_explore") {
                source = "explore_moments_detail"
            }
        } else if (item.cursor == "topic_feed") {
            source = "topic_detail"
        } else if (item.cursor == "profile") {
            source = "profile_moments"
        } else if (item.cursor == "feed_explore") {
            source = "explore_moments"
        }


        // The feed is cached even when the activity is null and no greeting is attempted.
        FeedCache.cacheFeed(moment)
        activity?.let {
            val userItem = FeedUserItem.ofFeedUser(user)
            val callback = NoOpCallback()
            val topicName = moment.firstTopic?.name ?: ""
            // Official accounts are not greeted, as in GreetHelper.sayHi. An earlier greet only
            // shows a toast.
            if (!userItem.official) {
                if (userItem.relation == RelationState.GREET) {
                    ToastUtils.show(R.string.say_hi_already, false)
                } else {
                    ThreadUtils.execute(2, GreetFlowTask(userItem, activity, callback, source, momentId, topicName))
                }
            }
        }
    }

    /**
     * Caches the feed before any check, so returning early still leaves it cached. The like list
     * opens only when `likeCount` is above zero and the cursor is "user_details".
     */
    internal fun showLikeList(item: BaseFeedItem, uid: String?, activity: FragmentActivity?) {
        FeedCache.cacheFeed(item.feedData)
        if (item.feedData.likeCount <= 0) {
            return
        }
        if (item.cursor != "user_details") {
            return
        }
        val bundle = Bundle()
        bundle.putString("page", "moments.detail")
        bundle.putString("action", "like.list")
        FeedAnalytics.putFeedAttributes(item.feedData, bundle)
        MDLog.e("FirebaseLog", "event:click params: $bundle", null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)

        // The event above is already logged, so a null `momentId` records a click but opens
        // nothing.
        val moment = item.feedData
        val momentId: String = moment.momentId ?: return
        if (activity != null) {
            FeedLikesActivity.start(activity, momentId, moment.ownerRole.code, moment.author?.userId
                    ?: "", moment.firstTopic?.name)
        }
    }

    /**
     * The block check runs before the `isRefreshing` check, so a blocked user sees the dialog even
     * mid-refresh. If the block flag is true but no block document is loaded, the tap falls
     * through to a normal like. The activity is cast to `BaseActivity` for `FeedLikeHelper`.
     */
    internal fun checkBlockAndLike(item: BaseFeedItem, uid: String?, activity: FragmentActivity?, adapter: FeedAdapter) {

        if (activity == null) {
            return
        }

        //check if user blocked
        if (AccountManager.getInstance().user?.blockStatusMap?.get("blockLikeMoment") == true) {
            val data = BlockDocumentHolder.getInstance().blockDocument?.blockLikeMoment
            if (data != null) {
                SystemPushDialogActivity.start(activity, data)
                return
            }
        }

        if (item.isRefreshing) {
            return
        }
        val moment = item.feedData
        // With zero likes on an unliked post, a like-list view is logged, but only from the
        // details page. The like toggle still follows.
        if (moment.likeCount <= 0 && !moment.liked) {
            if (item.cursor == "user_details") {
                FeedAnalytics.logLikeListView(moment)
            }
        }
        if (moment.momentId == null) {
            return
        }
        FeedLikeHelper.toggleLike(item, adapter, activity as BaseActivity?)
    }


    /**
     * Ignores any item that is not a `VideoFeedItem`. The event attributes come from
     * `videoMoment`, while the cache and `momentId` come from `feedData`. An unlisted cursor still
     * logs a "click" event, but without page or action.
     */
    internal fun openVideoPreview(item: BaseFeedItem, uid: String, activity: FragmentActivity?) {

        if (item is VideoFeedItem) {
            val feed = item.videoMoment
            val bundle = Bundle()
            if (item.cursor == "feed_like") {
                bundle.putString("page", "me.profile")
                bundle.putString("action", "like.videtail")
            } else if (item.cursor == "user_details") {
                bundle.putString("page", "moments.detail")
                bundle.putString("action", "feed.videtail")
            } else if (item.cursor == "topic_feed") {
                bundle.putString("page", "topic.detail")
                bundle.putString("action", "feed.videtail")
            } else if (item.cursor == "profile") {
                // For example, `uid` "" or the signed-in user's id gives "me.profile"; any other
                // non-empty id gives "others.profile".
                if (!StringUtils.isEmpty(uid) && uid != AccountManager.getInstance().userId) {
                    bundle.putString("page", "others.profile")
                    bundle.putString("action", "feed.videtail")
                } else {
                    bundle.putString("page", "me.profile")
                    bundle.putString("action", "feed.videtail")
                }
            } else if (item.cursor == "feed_explore") {
                bundle.putString("page", "explore.moments")
                bundle.putString("action", "feed.videtail")
            }
            FeedAnalytics.putFeedAttributes(feed, bundle)
            MDLog.e("FirebaseLog", "event:click params: $bundle", null)
            AnalyticsTracker.analytics?.logEvent("click", bundle)
            FeedCache.cacheFeed(item.feedData)
            if (activity != null) {
                val momentId = item.feedData.momentId
                if (momentId != null) {
                    FeedVideoPreviewActivity.openFeedVideoPreview(activity, momentId, item.cursor, uid)
                }
            }
        }

    }

}
