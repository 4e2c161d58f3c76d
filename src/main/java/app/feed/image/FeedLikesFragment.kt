/*
 * Shows the users who liked one feed, loaded by FeedLikeListViewModel for the feed id taken from
 * the fragment arguments. While its view exists, the fragment is registered on the EventBus: a
 * FeedLikeEvent removes a row, and TextState and User events change a row's relation. A
 * ScrollPosHelper watches visible positions, and logShownItems sends one "show" event per user.
 * buildParams builds the analytics bundle that LikeItemClickModel also uses for row clicks.
 */
package app.feed.image

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsTracker
import app.bridge.Greeting
import app.feed.like.LikeUserItem
import app.feed.like.LikeUserItem.LikeUserViewHolder
import app.feed.like2.FeedCache
import app.feed.list.FeedLikeListViewModel
import app.feed.upload.FeedAnalytics
import app.feed.model.FeedMoment
import app.feed.model.FeedUser
import app.feed.event.FeedLikeEvent
import app.chat.item.EmptyStateModel
import app.recycler.items.ListItem
import app.ui.list.ScrollPosHelper
import app.ui2.BaseListFragment
import e.n.c.cement.viewmodel.CementViewModel
import app.data.model.RelationState
import app.data.model.SenderType
import app.data.model.ContentVisibility
import chat.im.state.TextState
import com.galravan.mdlog.MDLog
import com.zenrodor.framework.domain.User
import app.util.StringUtils
import app.util.LogHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

class FeedLikesFragment() : BaseListFragment() {
    /**
     * Greetings keyed by user id, read by LikeItemClickModel when the chat icon is tapped on a row
     * in the GREETED_BY state.
     */
    var userInfoMap: Map<String, Greeting>? = null

    private var exposureTracker: ScrollPosHelper? = null
    /**
     * User ids already reported with a "show" event; it is never cleared, so each user is logged
     * at most once per fragment instance.
     */
    private val loggedFeedIds = LinkedHashSet<String>()
    /**
     * Empty until createViewModel reads it from the arguments; it is also passed as the feed id
     * when a greeting is sent from a row.
     */
    var feedId: String = ""
    /**
     * Null when FeedCache has no entry for the id, in which case buildParams adds only the author
     * attributes.
     */
    private var feed: FeedMoment? = null
    
    companion object {
        @JvmStatic
        fun newInstance(): FeedLikesFragment {
            val fragment = FeedLikesFragment()

            return fragment
        }
    }

    override fun registerBinders() {
        super.registerBinders()
        adapter.addBinder(LikeItemClickModel(this, LikeUserViewHolder::class.java))
    }

    override fun createViewModel(): CementViewModel {
        val viewModel = ViewModelProviders.of(this)
                .get(FeedLikeListViewModel::class.java)
        // Missing arguments leave feedId empty, and the view model is still given that empty id as
        // its source.
        this.feedId = getArguments()?.getString("key_feed_like_id") ?: ""
        val ownerId = getArguments()?.getString("key_feed_ower_id")
        val topic = getArguments()?.getString("key_feed_topic")
        feed = FeedCache.getFeed(feedId)
        viewModel.setSrcId(feedId)

        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so events reach the fragment only while
        // its view exists.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FeedLikeEvent) {
        // The event's feedId is compared with each row's user id; when nothing matches, nothing is
        // removed.
        val like: LikeUserItem = findLikeByFeedId(event.feedId) ?: return
        adapter.remove(like)
    }

    override fun refreshData() {
        viewModel.setLoading(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emptyModel = EmptyStateModel("")
        emptyModel.iconRes = R.drawable.ic_empty_view
        val adapter = adapter
        val oldEmptyModel = adapter.getEmptyItem()
        if (oldEmptyModel !== emptyModel) {
            if (oldEmptyModel != null) {
                adapter.remove(oldEmptyModel)
            }
            adapter.setEmptyItem(emptyModel)
        }

        EventBus.getDefault().register(this)


        (viewModel as FeedLikeListViewModel).greetingsLiveData.observe(viewLifecycleOwner, MapChangeObserver<Any>(this))
        (viewModel as FeedLikeListViewModel).statusLiveData.observe(viewLifecycleOwner, LikesCountObserver<Any>(this))
        exposureTracker = ScrollPosHelper(ItemChangeListener(this)
        )
        exposureTracker?.attachPositionListener(recyclerView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TextState) {
        try {
            // A null text is ignored; otherwise the text is used as the user id of the row to
            // update.
            val feedId = event.text ?: return
            val like: LikeUserItem = findLikeByFeedId(feedId) ?: return
            // Moves the relation one step forward, as RelationAdvancer does: STRANGER becomes
            // GREET and GREETED_BY becomes CHAT, while the other states stay as they are.
            like.relation = when (like.relation) {
                RelationState.STRANGER -> RelationState.GREET
                RelationState.GREET -> RelationState.GREET
                RelationState.GREETED_BY -> RelationState.CHAT
                RelationState.CHAT -> RelationState.CHAT
                RelationState.`$UNKNOWN` -> RelationState.`$UNKNOWN`
            }
            adapter.updateItem(like)
        } catch (e: Exception) {
            com.galravan.mdlog.MDLog.printErrStackTrace("mmframework", e)
        }
    }

    // Logs a "show" event once per user for the items in the given range.
    fun logShownItems(start: Int, end: Int) {
        // A start greater than end logs nothing; a range of 3..5 visits three rows and skips any
        // that are not LikeUserItem.
        if (start <= end) {
            for (index in start..end) {
                val item = adapter.getItem(index) as? LikeUserItem ?: continue
                val user = item.user
                // Users already logged are skipped, so a user who scrolls out of view and back in
                // is reported only once.
                if (!loggedFeedIds.contains(user.userId)) {
                    loggedFeedIds.add(user.userId)
                    val params = buildParams(item, user, item.distance)
                    MDLog.e("FirebaseLog", LogHelper.concat("event:", "show", " params: ", params))
                    AnalyticsTracker.analytics
                        ?.logEvent("show", params)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(user: User) {
        try {
            // The User's id is matched against the row user ids and its relation is copied
            // unchanged; any error is logged, not rethrown.
            val like = findLikeByFeedId(user.id) ?: return
            like.relation = user.relation
            adapter.updateItem(like)
        } catch (e: Exception) {
            com.galravan.mdlog.MDLog.printErrStackTrace("mmframework", e)
        }
    }


    override fun hasRefreshLayout(): Boolean {
        return true
    }

    override fun onModelsLoaded(refresh: Boolean, items: List<ListItem<*>>) {
    }

    /**
     * Starts from the moments.like page and the list.avatar action plus the author attributes; the
     * feed fields are added only when the cached feed exists.
     */
    fun buildParams(like: LikeUserItem, user: FeedUser, distance: Double?): Bundle {
        val bundle = LogHelper.bundleOf("page", "moments.like", "action", "list.avatar")
        FeedAnalytics.putFeedAuthorAttributes(bundle, user, distance)

        if (feed != null) {
            val moment = feed!!
            val activeTimeMillis = System.currentTimeMillis()
            bundle.putString("active_time", activeTimeMillis.toString())
            bundle.putString("publish_time", moment.latitude.toString())
            // Kind 1 is reported as pic or pic_text, depending on whether the text is empty, and
            // kind 2 as video; any other kind adds no item_type.
            when (moment.kind) {
                1 -> {
                    if (StringUtils.isEmpty(moment.text)) bundle.putString("item_type", "pic")
                    else bundle.putString("item_type", "pic_text")
                }

                2 -> bundle.putString("item_type", "video")
            }

            // pic_num counts mediumUrls, so a feed with three medium URLs gives "3".
            bundle.putString("pic_num", moment.mediumUrls.size.toString())
            when (moment.ownerRole) {
                SenderType.USER -> bundle.putString("feed_source", "user")
                SenderType.ROBOT -> bundle.putString("feed_source", "spider")
                else -> bundle.putString("feed_source", "other")
            }

            bundle.putString("feed_id", moment.momentId)
            when (moment.rankStatus) {
                ContentVisibility.PRIVATE -> bundle.putString("feed_score", "forme")
                ContentVisibility.VIOLATION -> bundle.putString("feed_score", "violate")
                ContentVisibility.HOT -> bundle.putString("feed_score", "hot")
                ContentVisibility.NORMAL -> bundle.putString("feed_score", "normal")
                else -> bundle.putString("feed_score", "unknown")
            }

            // tpc_name is added only when the first topic has a non-empty name.
            val topicName: String? = moment.firstTopic?.name
            if (!StringUtils.isEmpty(topicName)) {
                bundle.putString("tpc_name", topicName)
            }

            bundle.putString("location_olaa", moment.title)
        }

        return bundle
    }

    private fun findLikeByFeedId(feedId: String): LikeUserItem? {
        // Scans every adapter item in order and returns the first LikeUserItem whose user id
        // equals the argument, so if a user appears twice, the first row wins.
        for (item in adapter.getItems()) {
            if (item !is LikeUserItem) continue
            if (feedId == item.user.userId) {
                return item
            }
        }

        return null
    }
}
