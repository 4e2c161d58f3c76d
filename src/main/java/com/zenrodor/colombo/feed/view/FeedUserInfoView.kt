/*
 * Fills the header row of a feed item: avatar, name, gender and age, time plus distance, VIP badge
 * and online tag. bind sets the child views and points the root's click at handleItemClick. On
 * click, handleItemClick logs a Firebase "click" event whose page and action depend on the source
 * string, then opens the user's profile. bindFromView runs that same click path for a given view.
 */
package com.zenrodor.colombo.feed.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.common.ui.NewGenderAgeView
import com.zenrodor.colombo.user.view.UserProfileActivity
import com.zenrodor.framework.ui.CircleImageView
import app.account.AccountManager
import chat.message.view.ChatMessageViews
import app.feed.upload.FeedAnalytics
import app.feed.model.FeedMoment
import app.feed.model.FeedUser
import app.analytics.AnalyticsTracker
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import app.util.StringUtils
import sg.olaa.chat.R

class FeedUserInfoView : FrameLayout {
    private lateinit var mRootView: View
    private lateinit var mPortraitView: CircleImageView
    private lateinit var mVipIconView: View
    private lateinit var mNameView: TextView
    private lateinit var mTimeDistanceView: TextView
    private lateinit var mGenderView: NewGenderAgeView
    private lateinit var mOnlineView: View

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context!!, attrs)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_feed_user_info, this, true)
        mNameView = findViewById(R.id.feed_user_name)!!
        mTimeDistanceView = findViewById(R.id.feed_user_time_distance)!!
        mGenderView = findViewById(R.id.feed_user_gender)!!
        mPortraitView = findViewById(R.id.feed_user_portrait)!!
        mOnlineView = findViewById(R.id.feed_user_online_status)!!
        mVipIconView = findViewById(R.id.feed_user_vip)!!
        mRootView = findViewById(R.id.feed_user_root)!!
    }

    fun bind(
        user: FeedUser?,
        distanceString: String, timeString: String, feed: FeedMoment,
        from: String
    ) {
        // The listener is set before the null check, so a null user still replaces the previous
        // listener. The click then does nothing, because handleItemClick requires a user.
        mRootView.setOnClickListener { handleItemClick(user, feed, from) }
        if (user == null) {
            // The early return leaves the child views showing whatever the last non-null bind put
            // in them.
            return
        }

        // A null age is passed as 0.
        mGenderView.bindGenderAge(user.gender, user.age ?: 0)
        mNameView.setText(user.nickname)
        var timeDistance = timeString
        // The distance is only shown on other users' feeds
        if (!StringUtils.isEmpty(distanceString)
            && user.userId != AccountManager.getInstance().userId
        ) {
            timeDistance = timeDistance + " \u00b7 " + distanceString
        }
        mTimeDistanceView.text = timeDistance

        val request = ImageLoader.with(this) as ImageRequestBuilder
        request.setModel(user.avatar)
        request.setWidth(R.drawable.bg_say_hi_portrait_placeholder)
        request.into(mPortraitView)

        // Visibility is set in both branches so a recycled view does not keep the badge from an
        // earlier VIP user.
        if (user.vip) {
            mVipIconView.visibility = View.VISIBLE
        } else {
            mVipIconView.visibility = View.GONE
        }
        // The tag is reset to visible on every bind before the helper applies this user's online
        // status.
        mOnlineView.visibility = View.VISIBLE
        ChatMessageViews.bindOnlineTagStatus(mOnlineView, user)
    }

    /**
     * The context must be an Activity, because the profile launch needs one. With any other
     * context, or a null user, neither the event nor the launch happens.
     */
    private fun handleItemClick (user: FeedUser?, feed: FeedMoment, source: String) {
        if (user != null && context is Activity) {
            // A source that matches none of these branches skips analytics but still opens the
            // profile.
            when (source) {
                "feed_explore" -> {
                    val params: Bundle = Bundle()
                    params.putString("page", "explore.moments")
                    params.putString("action", "feed.profile")
                    FeedAnalytics.putFeedAttributes(feed, params)
                    MDLog.e("FirebaseLog", "event:click params: $params", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                }

                "topic_feed" -> {
                    val params: Bundle = Bundle()
                    params.putString("page", "topic.detail")
                    params.putString("action", "feed.profile")
                    FeedAnalytics.putFeedAttributes(feed, params)
                    MDLog.e("FirebaseLog", "event:click params: $params", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                }

                "user_details" -> {
                    val params: Bundle = Bundle()
                    params.putString("page", "moments.detail")
                    params.putString("action", "feed.profile")
                    FeedAnalytics.putFeedAttributes(feed, params)
                    MDLog.e("FirebaseLog", "event:click params: $params", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                }

                "feed_like" -> {
                    val params: Bundle = Bundle()
                    // This branch differs from the other three: it reports page "me.profile" with
                    // action "like.profile" rather than "feed.profile".
                    params.putString("page", "me.profile")
                    params.putString("action", "like.profile")
                    FeedAnalytics.putFeedAttributes(feed, params)
                    MDLog.e("FirebaseLog", "event:click params: $params", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("click", params)
                }
            }
            // The same source string used to pick the analytics branch is passed on to the profile
            // screen.
            UserProfileActivity.launch(context as Activity, user.userId, source)
        }
    }

    companion object {
        /** The click of a bound view's root (UserInfoClickListener): handleItemClick on that view. */
        @JvmStatic
        fun bindFromView(view: FeedUserInfoView, user: FeedUser?, feed: FeedMoment, source: String) =
            view.handleItemClick(user, feed, source)
    }
}
