/*
 * Binds and animates the "say hi" prompt on feed cells, and patches feed items in an adapter when
 * a moment's data or like state changes. shownSayHiIds records the moments whose prompt animation
 * has been built; isSayHiEligible checks that set and turns such moments down. bindSayHiState
 * draws a cell's fixed state from isExpanded. playSayHiAnimation sets that flag and returns an
 * AnimatorSet that has not been started, which morphs the button into the comment box; the caller
 * must start it. updateFeedData and applyLikeChange find items by momentId, change their feed data
 * in place, and pass the last matching item to adapter.updateItem.
 */
package app.feed.action

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.chat.binder.formatDistance
import common.util.DisplayUtils
import app.data.model.ContentVisibility
import app.data.model.RelationState
import app.feed.cell.BaseFeedItem
import app.feed.like2.LikeManager
import app.feed.model.FeedMoment
import app.feed.model.FeedUser
import app.feed.model.ImageMoment
import app.feed.model2.FeedDataHolder
import app.feed.model2.TextToggle
import app.log.ImLogger
import app.recycler.items.FeedAdapter
import app.context.AppContextHolder
import app.util.LogHelper
import com.zenrodor.colombo.feed.view.FeedSayHiView
import sg.olaa.chat.R

/**
 * Holds moment ids for the life of the process; an id is added when playSayHiAnimation builds its
 * animation.
 */
val shownSayHiIds = mutableSetOf<String>()

fun bindSayHiState(
    feedItemModel: BaseFeedItem,
    feedSayHiCommentTextView: TextView,
    feedBottomContainer: View,
    feedSayHiCommentContainer: View,
    sayHiBtn: FeedSayHiView
) {
    // While the item is refreshing, the views are left exactly as they are.
    if (feedItemModel.isRefreshing) return
    feedSayHiCommentTextView.text = AppContextHolder.context.getString(R.string.feed_say_hi_hint)
    val layoutParams = feedBottomContainer.layoutParams as RelativeLayout.LayoutParams
    // The expanded branch reproduces the end state of playSayHiAnimation: a 69dp top margin, the
    // comment box shown and the button gone. The collapsed branch uses a 16dp margin and shows the
    // button only when canShowSayHi allows it.
    if (feedItemModel.isExpanded) {
        layoutParams.topMargin = DisplayUtils.dp2px(69f)
        feedSayHiCommentContainer.visibility = View.VISIBLE
        sayHiBtn.visibility = View.GONE
    } else {
        if (canShowSayHi(feedItemModel))
            sayHiBtn.visibility = View.VISIBLE
        else
            sayHiBtn.visibility = View.GONE
        layoutParams.topMargin = DisplayUtils.dp2px(16f)
        feedSayHiCommentContainer.visibility = View.GONE
    }
    // The alpha and width resets below undo the values left by playSayHiAnimation, because a
    // reused view may still carry them.
    feedSayHiCommentContainer.alpha = 1f
    // This is the same width as maxWith in playSayHiAnimation: screen width minus 18dp on each
    // side.
    layoutParams.width = DisplayUtils.getScreenWidth() - 2 * DisplayUtils.dp2px(18f)
    feedBottomContainer.layoutParams = layoutParams
    sayHiBtn.alpha = 1f
    val sayHiBtnParams = sayHiBtn.getSayHiBtn().layoutParams
    sayHiBtnParams.width = DisplayUtils.dp2px(110f)
    sayHiBtn.getSayHiBtn().layoutParams = sayHiBtnParams
    sayHiBtn.getSayHiTextView().alpha = 1f
    sayHiBtn.getSayHiBtnIcon().alpha = 1f
    sayHiBtn.applyState(feedItemModel.feedData.author)
}

/**
 * Hidden for the viewer's own moments, on the "profile" cursor, and for official authors; a null
 * author still passes the official check.
 */
fun canShowSayHi(feedItemModel: BaseFeedItem): Boolean =
    !feedItemModel.feedData.isSelf()
            && feedItemModel.cursor != "profile"
            && (feedItemModel.feedData.author?.official != true)

/**
 * Adds to canShowSayHi the following conditions: the author's relation must be one of three states
 * (a null author fails), the moment must not already be liked, and no animation may have been
 * built for it yet.
 */
fun isSayHiEligible(feedItemModel: BaseFeedItem): Boolean = canShowSayHi(feedItemModel)
        && (feedItemModel.feedData.author?.relation == RelationState.STRANGER
        || feedItemModel.feedData.author?.relation == RelationState.CHAT
        || feedItemModel.feedData.author?.relation == RelationState.GREETED_BY)
        && !LikeManager.isLiked(feedItemModel.feedData.momentId ?: "")
        && !shownSayHiIds.contains(feedItemModel.feedData.momentId ?: "")

/**
 * Marks the item expanded, logs a show event, and builds six animators that run together; nothing
 * moves until the caller starts the returned set.
 */
fun playSayHiAnimation(
    feedItemModel: BaseFeedItem,
    feedBottomContainer: View,
    feedSayHiCommentContainer: View,
    sayHiBtn: FeedSayHiView
): AnimatorSet {
    // While this flag is true, a rebind draws the expanded layout. It stays true after the
    // animation ends.
    feedItemModel.isExpanded = true
    // From here on, isSayHiEligible returns false for this moment.
    shownSayHiIds.add(feedItemModel.feedData.momentId ?: "")
    val bundle = Bundle().apply {
        // Only three cursors add a page parameter; any other cursor sends the event with the
        // action alone.
        when (feedItemModel.cursor) {
            "user_details" -> putString("page", "moments.detail")
            "topic_feed" -> putString("page", "topic.detail")
            "feed_explore" -> putString("page", "explore.moments")
        }
    }
    bundle.putString("action", "like.sayhi")
    LogHelper.log("FirebaseLog", "event:show params: $bundle")
    AnalyticsTracker.analytics?.logEvent("show", bundle)

    val commentButtonContainerPadding = DisplayUtils.dp2px(16f)
    // Moves the container's top margin from 16dp to 69dp over 400 ms, matching the two margins
    // used in bindSayHiState.
    val sayBtnHeightPaddingAnimator = ValueAnimator.ofInt(
        commentButtonContainerPadding,
        DisplayUtils.dp2px(69f)
    ).apply {
        addUpdateListener { animator ->
            feedBottomContainer.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = animator.animatedValue.toString().toInt()
            }
        }
        duration = 400
    }

    //动画--逐渐消失全部
    val animatorAlphaLayoutParams = ValueAnimator.ofFloat(1f, 0f).apply {
        // Fades the whole button over 500 ms and then sets it GONE, so it stops taking layout
        // space.
        duration = 500
        addUpdateListener { animator -> sayHiBtn.alpha = animator.animatedValue as Float }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                sayHiBtn.visibility = View.GONE
            }
        })
    }

    sayHiBtn.pivotY = 1f
    sayHiBtn.pivotX = 1f

    // For example, on a 1080px-wide screen at density 3, 18dp is 54px, so maxWith = 1080 - 108 =
    // 972px.
    val maxWith = DisplayUtils.getScreenWidth() - 2 * DisplayUtils.dp2px(18f)
    // Widens the inner button from its current laid-out width to maxWith over 500 ms.
    val animatorWidthLayoutParams = ValueAnimator.ofInt(
        sayHiBtn.getSayHiBtn().width, maxWith
    ).apply {
        duration = 500
        addUpdateListener { animator ->
            sayHiBtn.getSayHiBtn().updateLayoutParams<LinearLayout.LayoutParams> {
                width = animator.animatedValue.toString().toInt()
            }
        }
    }

    // The label and icon fade out within the first 200 ms of the 500 ms morph.
    val contentAlphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
        duration = 200
        addUpdateListener { animator ->
            sayHiBtn.getSayHiTextView().alpha = animator.animatedValue as Float
            sayHiBtn.getSayHiBtnIcon().alpha = animator.animatedValue as Float
        }
    }

    // The comment box waits 300 ms and then fades in over 200 ms, so it ends at 500 ms together
    // with the button fade.
    val animatorAlpha = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 200
        startDelay = 300
        addUpdateListener { animator -> feedSayHiCommentContainer.alpha = animator.animatedValue as Float }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Once the fade-in ends the flag is still true, so a later bind shows the
                // expanded layout.
                feedItemModel.isExpanded = true
                // The comment box takes focus once it is fully visible.
                feedSayHiCommentContainer.requestFocus()
            }
        })
    }
    // Starting width is 90% of full, truncated; for example, 972 * 0.9 = 874.8 becomes 874.
    val width = (maxWith * 0.9).toInt()
    // Widens the comment box to full width over the same 300–500 ms window as its fade-in.
    val animatorLengthWidthLayoutParams = ValueAnimator.ofInt(width, maxWith).apply {
        addUpdateListener { animator ->
            feedSayHiCommentContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                this.width = animator.animatedValue.toString().toInt()
            }
        }
        duration = 200
        startDelay = 300
    }

    val animatorSet = AnimatorSet()
    // All six animators start together; the only staggering comes from the startDelay values set
    // above.
    animatorSet.play(animatorAlphaLayoutParams).with(animatorWidthLayoutParams)
        .with(sayBtnHeightPaddingAnimator)
        .with(contentAlphaAnimator)
        .with(animatorLengthWidthLayoutParams)
        .with(animatorAlpha)
    return animatorSet
}

fun updateHotVisibility(feedData: FeedMoment, hotView: View) {
    // Only the HOT visibility state shows the view.
    if (feedData.rankStatus == ContentVisibility.HOT)
        hotView.visibility = View.VISIBLE
    else
        hotView.visibility = View.GONE
}

fun updateAddressVisibility(feedData: FeedMoment, addressContainer: View, addressContentView: TextView) {
    // An empty title hides the whole address row.
    if (feedData.title.isEmpty()) {
        addressContainer.visibility = View.GONE
    } else {
        addressContainer.visibility = View.VISIBLE
        addressContentView.text = feedData.title
    }
}

/**
 * Copies like, author, rank, distance and location fields from the event into every item with the
 * same momentId, then refreshes the last matching item.
 */
fun updateFeedData(adapter: FeedAdapter, event: FeedDataHolder) {
    var twItem: BaseFeedItem? = null
    for (i in adapter.models) {
        if (i is BaseFeedItem) {
            val feed = i.feedData
            if (feed.momentId == event.feedData?.momentId) {
                val pin = event.feedData as ImageMoment
                feed.apply {
                    likeCount = pin.likeCount
                    liked = pin.liked
                    author = pin.author
                    rankStatus = pin.rankStatus
                    distance = pin.distance
                    // Computed after distance has been assigned, so the text reflects the newly
                    // copied distance.
                    distanceText = formatDistance(feed.distance)
                    setCoordinates(pin.latitude, pin.longitude)
                    // Builds a new list, so later changes to this item's liked users do not change
                    // the event's list.
                    likedUsers = ArrayList<FeedUser>().apply {
                        for (likedUser in pin.likedUsers) {
                            add(likedUser)
                        }
                    }
                }
                twItem = i
            }
        }
    }
    if (twItem != null) {
        adapter.updateItem(twItem)
    }
}


/**
 * event.text is matched against momentId and event.enabled is the target liked state; the first
 * check only logs matches, and the second applies the change.
 */
fun applyLikeChange(adapter: FeedAdapter, event: TextToggle) {
    var twItem: BaseFeedItem? = null
    var it: BaseFeedItem
    for (i in adapter.models) {
        if (i is BaseFeedItem) {
            it = i
            if (it.feedData.momentId == event.text) {
                val message = "event.like:${event.enabled},it.feedData.meLike:${it.feedData.liked}"
                try {
                    ImLogger.log(
                        "refreshFeedLike", "", "", 0,
                        Process.myPid(),
                        Thread.currentThread().id,
                        Looper.getMainLooper().thread.id,
                        message
                    )
                } catch (t: Exception) {
                    LogHelper.error(t, "logi:")
                }
            }
        }
        if (i is BaseFeedItem) {
            val feed = i.feedData
            if (feed.momentId == event.text) {
                // Does nothing when the item is already in the target state, so a repeated event
                // does not change the count twice.
                if (feed.liked != event.enabled) {
                    var meLike = false
                    var tu: FeedUser? = null
                    val au = AccountManager.getInstance()
                    if (au.user != null) {
                        // Finds the current user's entry in likedUsers; only runs when someone is
                        // signed in.
                        for (like in feed.likedUsers) {
                            if (like.userId == au.userId) {
                                meLike = true
                                tu = like
                            }
                        }
                    }
                    feed.liked = event.enabled
                    if (feed.liked) {
                        if (!meLike)
                            // For example, with liked=false and likeCount=5, an enabled event sets
                            // liked=true and likeCount=6, and puts the current user at index 0 if
                            // absent.
                            au.user?.let { user -> feed.likedUsers.add(0, FeedUser.fromUser(user)) }
                        feed.apply { likeCount++ }
                    } else {
                        // Unliking decrements the count and removes the user's entry if one was
                        // found.
                        feed.apply { likeCount-- }
                        if (meLike && tu != null)
                            feed.likedUsers.remove(tu)
                    }
                    // Only items whose like state actually changed are picked for refresh.
                    twItem = i
                }
            }
        }
    }
    if (twItem != null) {
        adapter.updateItem(twItem)
    }
}
