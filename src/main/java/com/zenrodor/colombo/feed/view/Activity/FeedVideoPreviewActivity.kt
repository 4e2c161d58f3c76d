/*
 * Plays a single cached video moment full screen and lets the viewer like it or greet its author.
 * onCreate reads the feed id, source and uid from the intent extras and looks the moment up in
 * FeedCache. It finishes unless the entry is a VideoMoment with a non-empty video URL, and copies
 * the moment's liked flag and like count into fields that are then kept locally. The companion
 * helpers take the activity as an argument and reach its private state to update the like count,
 * like icon and animation, or to open the page with the extras onCreate expects. onResume logs a
 * page-view event, and the EventBus subscription held between onCreate and onDestroy keeps the
 * say-hi button in step with relation changes.
 */
package com.zenrodor.colombo.feed.view.Activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentActivity

import app.ui2.BaseActivity
import common.util.DisplayUtils
import app.account.AccountManager
import app.analytics.AnalyticsTracker
import app.chat.binder.FeedUserItem
import app.chat.binder.GreetHelper
import app.data.model.RelationState
import app.feed.like2.FeedCache
import app.feed.like2.LikeManager
import app.feed.upload.FeedAnalytics
import app.feed.model.FeedUser
import app.feed.model.VideoMoment
import app.feed.view.listener.EmptyCallback
import app.feed.view.listener.LikeAnimListener
import app.feed.view.listener.VideoPreviewActionListener
import app.feed.view.listener.VideoPreviewCloseListener
import app.feed.view.listener.VideoPreviewLikeListener

import image.loader.ImageLoader
import image.request.ImageRequest

import app.util.StringUtils
import app.context.AppContextHolder
import app.chat.event.SayHiEvent
import app.log.ImLogger

import kotlinx.android.synthetic.main.activity_feed_video_preview.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sg.olaa.chat.R

/**
 * 跳转到本页面请务必使用openFeedVideoPreview方法，不要直接start Activity
 */
class FeedVideoPreviewActivity : BaseActivity() {

    /**
     * Stays null when the id is empty or the cached entry is not a VideoMoment, so every later
     * step reaches it through a null-safe call.
     */
    private var feed: VideoMoment? = null
    var feedId: String = ""
    var from: String = ""
    private var uid: String = ""
    /**
     * Copied from the cached moment in onCreate; updateLikeCount and refreshLikeView branch on it,
     * so it must already hold the new state when they are called.
     */
    var liked: Boolean = false
    /**
     * Changed only by updateLikeCount, one step at a time; a value of zero hides the count label.
     */
    private var likeCount: Int = 0

    /**
     * Lays the content out behind a translucent status bar; the light status bar flag exists only
     * from API 23 (M), so older devices skip it.
     */
    override fun updateStatusBar() {
        DisplayUtils.setTranslucentStatus(window)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setFullscreenFlag(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_video_preview)

        iv_close.setOnClickListener(VideoPreviewCloseListener(this))
        feed_say_hi_btn?.setOnClickListener(VideoPreviewActionListener(this))
        iv_like?.setOnClickListener(VideoPreviewLikeListener(this))

        val extras = intent.extras
        // Missing extras become empty strings; the keys match the ones openFeedVideoPreview
        // writes.
        feedId = extras?.getString("feedId") ?: ""
        from = extras?.getString("from") ?: ""
        uid = extras?.getString("uid") ?: ""

        if (feedId.isEmpty()) {
            // finish() does not end onCreate, so the steps below still run with feed left null and
            // skip everything that needs it.
            finish()
        } else {
            val atomicFeed = FeedCache.getFeed(feedId)
            // Any other kind of cached entry, or no entry at all, closes the page.
            if (atomicFeed is VideoMoment) {
                feed = atomicFeed
                liked = atomicFeed.liked
                likeCount = atomicFeed.likeCount
            } else {
                //仅处理视频
                finish()
            }
        }

        feed_preview_video_view.setScaleType(4)
        feed?.run {
            if (videoUrl.isEmpty()) {
                finish()
            } else {
                // The URL is passed both as the source and as the key.
                feed_preview_video_view.playWithKey(videoUrl, videoUrl)
                // Logged right after playback starts, so the event carries the view's playID for
                // this play.
                FeedAnalytics.logVideoPlay(this, from, "video_play", false, feed_preview_video_view.playID, uid)
                // The thumbnail is loaded only if the player has a cover view.
                feed_preview_video_view?.coverView?.run {
                    val request = ImageLoader.with(this) as ImageRequest
                    request.setWidth(R.drawable.bg_video_placeholder)
                    request.setModel(thumbUrl)
                    request.into(this)
                }
            }
        }

        iv_like?.setImageResource(if (liked) R.drawable.ic_feed_like_active else R.drawable.icon_image_feed_unlike)

        // With 3 likes the label reads "3", two spaces, then the feed_like_text string; with 0 the
        // label is hidden but keeps its space.
        if (likeCount == 0) {
            tv_likes?.visibility = View.INVISIBLE
        } else {
            tv_likes?.text = likeCount.toString() + "  " + AppContextHolder.context.getString(R.string.feed_like_text)
            tv_likes?.visibility = View.VISIBLE
        }

        //不是本人且不是官方账号
        if (feed?.isSelf() == true || feed?.author?.official == true) {
            feed_say_hi_btn?.visibility = View.INVISIBLE
        } else {
            // The button is styled from the author's current relation, and onMessageEvent applies
            // the state again when that relation changes.
            feed_say_hi_btn?.visibility = View.VISIBLE
            //updateSayHiButtonState
            feed_say_hi_btn?.applyState(feed?.author)
        }
        // Registered last and paired with the unregister in onDestroy, so onMessageEvent fires
        // only while this page exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (feed_preview_video_view.isPlaying()) feed_preview_video_view.reportPlayEnd()
        feed_preview_video_view.reportPlayEnd()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun getFeed(activity: FeedVideoPreviewActivity): VideoMoment? {
            return activity.feed
        }

        /**
         * Moves the count by one in the direction of liked. Liked with 3 gives 4 and a visible
         * label, while unliked with 1 gives 0 and hides the label. Nothing changes when no feed
         * was loaded.
         */
        @JvmStatic
        fun updateLikeCount(activity: FeedVideoPreviewActivity) {
            if (activity.feed != null) {
                if (activity.liked) {
                    activity.likeCount++
                    activity.tv_likes?.text = activity.likeCount.toString() + "  " + AppContextHolder.context.getString(R.string.feed_like_text)
                    activity.tv_likes?.visibility = View.VISIBLE
                } else {
                    activity.likeCount--
                    if (activity.likeCount == 0) {
                        activity.tv_likes?.visibility = View.INVISIBLE
                    } else {
                        activity.tv_likes?.text = activity.likeCount.toString() + "  " + AppContextHolder.context.getString(R.string.feed_like_text)
                        activity.tv_likes?.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Always resets the like icon from liked. When liked, it starts the feed_like.svga
         * animation only if this moment is LikeManager's last liked id and otherwise stops any
         * running animation. An unliked state leaves the animation as it is.
         */
        @JvmStatic
        fun refreshLikeView(activity: FeedVideoPreviewActivity) {
            activity.feed?.run {
                if (activity.liked) {
                    if (LikeManager.getLastLikeId() == momentId) {
                        activity.feed_like_svga_anim?.startSVGAAnimWithListener("feed_like.svga", 1, LikeAnimListener(activity))
                    } else {
                        activity.feed_like_svga_anim?.stopAnimCompletely()
                    }
                }
                activity.iv_like?.setImageResource(if (activity.liked) R.drawable.ic_feed_like_active else R.drawable.icon_image_feed_unlike)
            }
        }

        /**
         * Writes the navigation log line first, even for an empty id, and a logging failure is
         * caught and only reported to Log.e. An empty feedId then returns without starting the
         * page.
         */
        @JvmStatic
        fun openFeedVideoPreview(activity: FragmentActivity, feedId: String, from: String, uid: String) {
            val message = "navigate feedId:" + feedId + ",from:" + from
            try {
                ImLogger.log(
                    "FeedVideoPreviewActivity", "", "", 0,
                    android.os.Process.myPid(),
                    Thread.currentThread().id,
                    Looper.getMainLooper().thread.id,
                    message
                )
            } catch (e: Exception) {
                Log.e("FeedVideoPreviewActivity", "logi:" + e.message)
            }
            if (StringUtils.isEmpty(feedId)) return
            val intent = Intent(activity, FeedVideoPreviewActivity::class.java)
            // These three keys are the ones onCreate reads back.
            val bundle = Bundle().apply { putString("feedId", feedId); putString("from", from) }
            bundle.putString("uid", uid)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        /**
         * Maps the opening source to a greet source: "feed_explore" gives "explore_moments_vid",
         * and any unlisted value gives "video_detail". It then puts the current moment back into
         * FeedCache and calls GreetHelper.sayHi for the given user with this feed id.
         */
        @JvmStatic
        fun trackVideoClick(activity: FeedVideoPreviewActivity, feedUser: FeedUser) {
            //埋点
            val defaultSource = "video_detail"
            val greetSource = when (activity.from) {
                "profile" -> "profile_moments_vid"
                "feed_explore" -> "explore_moments_vid"
                "topic_feed" -> "topic_detail_vid"
                else -> defaultSource
            }

            activity.feed?.run {
                FeedCache.cacheFeed(this)
            }

            GreetHelper.sayHi(activity, FeedUserItem.ofFeedUser(feedUser), greetSource, EmptyCallback(), activity.feedId)
        }

    }

    override fun onResume() {
        super.onResume()
        // Playback paused in onPause resumes here.
        feed_preview_video_view.resume()
        //埋点
        feed?.run {
            // Each resume logs one page-view event. The category follows the opening source and is
            // left out for sources not listed, while page is always "video.detail".
            val firebaseLogName = "pv"
            val ex = Bundle()
            when (this@FeedVideoPreviewActivity.from) {
                "profile" -> {
                    // A profile with no uid, or with the signed-in user's own uid, counts as the
                    // viewer's own profile.
                    if (StringUtils.isEmpty(this@FeedVideoPreviewActivity.uid) || this@FeedVideoPreviewActivity.uid == AccountManager.getInstance().userId) {
                        ex.putString("category", "me.profile")
                    } else {
                        ex.putString("category", "others.profile")
                    }
                }
                "feed_like" -> ex.putString("category", "me.like")
                "feed_explore" -> ex.putString("category", "explore.moments")
                "topic_feed" -> ex.putString("category", "topic.detail")
                "user_details" -> ex.putString("category", "moments.detail")
            }
            ex.putString("page", "video.detail")

            FeedAnalytics.putFeedAttributes(this, ex)
            Log.d("FirebaseLog", "event:" + firebaseLogName + " params: " + ex)
            // No event is sent when analytics is null, although the Log.d line above still prints.
            AnalyticsTracker.analytics?.logEvent(firebaseLogName, ex)
        }
    }

    override fun onPause() {
        super.onPause()
        feed_preview_video_view.pause()
    }

    /**
     * 用于监听SayHi变更
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiEvent) {
        // Returns unless both the moment and its author are present.
        val author = feed?.run { author ?: return } ?: return
        if (author.userId != event.userId) return
        // Type 2 sets CHAT and type 1 sets GREET; any other type changes nothing, but the button
        // state is still applied again.
        when (event.type) {
            2 -> author.relation = RelationState.CHAT
            1 -> author.relation = RelationState.GREET
        }
        feed_say_hi_btn?.applyState(feed?.author)
    }
}
