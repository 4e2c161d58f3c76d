/*
 * Adds a feed moment's like and say-hi controls on top of the image previewer. start packs the
 * image URLs and the feed id, source and topic into extras. initViews reads those extras back,
 * loads the FeedMoment from FeedCache and seeds the local liked and likeCount state. Like and
 * profile clicks go to listeners that receive this activity, and updateLikeCount and
 * refreshLikeState redraw the count, icon and animation from the local state. Between initViews
 * and onDestroy the activity is registered on EventBus, so SayHiEvent can update the author's
 * relation and the button.
 */
package com.zenrodor.colombo.feed.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import imagepreview.ImagePreviewActivity
import common.util.DisplayUtils
import app.chat.event.SayHiEvent
import app.chat.binder.FeedUserItem
import app.chat.binder.GreetFlowTask
import app.feed.like2.FeedCache
import app.feed.like2.LikeManager
import app.feed.model.FeedMoment
import app.feed.model.FeedUser
import app.feed.image.LikeAnimationListener
import app.feed.image.LikeClickListener
import app.feed.image.ProfileClickListener
import app.feed.view.listener.EmptyCallback
import app.data.model.RelationState
import c.AppContext
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sg.olaa.chat.R

/**
 * 这里通过图片预览模块的事件监听做一些操作
 */
class FeedImagePreviewActivity : ImagePreviewActivity() {

    /**
     * Null when no cached moment matched feedId, in which case initViews finishes the activity.
     */
    var feed: FeedMoment? = null
    var feedId: String? = null
    var from = ""
    /**
     * Seeded from the cached feed in initViews; afterwards changed only locally, and this class
     * never writes it back to feed.
     */
    var liked = false
    private var likeCount = 0
    private var topicName = ""

    private var progressText: TextView? = null
    var likeIcon: ImageView? = null
    private var likesText: TextView? = null
    private var sayHiButton: FeedSayHiView? = null
    private var allLayout: RelativeLayout? = null
    private var likeAnim: MomoSVGAImageView? = null

    override fun initViews() {
        progressText = findViewById(R.id.tv_progress)
        likeIcon = findViewById(R.id.iv_like)
        likesText = findViewById(R.id.tv_likes)
        sayHiButton = findViewById(R.id.feed_say_hi_btn)
        allLayout = findViewById(R.id.rl_all)
        likeAnim = findViewById(R.id.feed_like_svga_anim)

        // These keys match the ones start writes into the bundle.
        feedId = intent.extras?.getString("feedId")
        from = intent.extras?.getString("from") ?: ""
        topicName = intent.extras?.getString("topic_name") ?: ""
        // A missing or empty id finishes and returns before anything else happens, so EventBus is
        // not registered in that case.
        if (feedId.isNullOrEmpty()) {
            finish()
            return
        }

        feed = FeedCache.getFeed(feedId!!)
        if (feed != null) {
            liked = feed!!.liked
            likeCount = feed!!.likeCount
            refreshLikeState()
            // A count of 0 hides the text as INVISIBLE, which keeps its space; a count of 5 shows
            // "5" followed by two spaces and the like label.
            if (likeCount == 0) {
                likesText?.visibility = View.INVISIBLE
            } else {
                likesText?.text =
                    likeCount.toString() + "  " + AppContext.context.getString(R.string.feed_like_text)
                likesText?.visibility = View.VISIBLE
            }
            val feedUser = feed!!.author
            // The button is hidden for the user's own moment or for an official author, so neither
            // can be greeted from here.
            if (feed!!.isSelf() || (feedUser != null && feedUser.official)) {
                sayHiButton?.visibility = View.INVISIBLE
            } else {
                sayHiButton?.visibility = View.VISIBLE
                // finish runs when sayHiButton is null, or when applyState itself yields null.
                sayHiButton?.applyState(feed!!.author) ?: finish()
            }
        } else {
            // finish does not return from initViews, so the progress text and EventBus
            // registration below still run.
            finish()
        }

        // index is zero-based: index 0 with 4 large URLs shows "1/4". This line requires
        // large_url_array to have been supplied.
        progressText?.text = "${index + 1}/${largeUrls!!.size}"

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Acts only when the event's userId matches this moment's author. Type 1 sets GREET and type 2
     * sets CHAT; any other type leaves the relation unchanged but still reapplies the button
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SayHiEvent) {
        feed?.apply {
            author?.apply {
                if (this.userId == event.userId) {
                    when (event.type) {
                        1 -> this.relation = RelationState.GREET
                        2 -> this.relation = RelationState.CHAT
                    }
                    sayHiButton?.applyState(this)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_image_preview
    }

    override fun addPageListener() {
        super.addPageListener()
        // Both listeners receive this activity, which exposes liked, likeIcon, sendSayHi and the
        // like-update methods.
        likeIcon?.setOnClickListener(LikeClickListener(this))
        sayHiButton?.setOnClickListener(ProfileClickListener(this))
    }

    /**
     * Hides the overlay so that only the image is visible while the preview closes.
     */
    override fun onBeforeFinish() {
        allLayout?.visibility = View.GONE
    }

    override fun onPageSelected(pos: Int) {
        progressText?.text = "${pos + 1}/${largeUrls!!.size}"
    }

    override fun updateStatusBar() {
        DisplayUtils.setTranslucentStatus(window)

        // The light status bar and layout flags are applied only on API 23 and above;
        // setFullscreenFlag runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        //隐藏状态栏
        setFullscreenFlag(true)
    }

    override fun onSlide(offset: Float) {
        // An offset of 0.1 hides the overlay, while 0.02 brings it back.
        if (offset >= 0.050f) {
            allLayout?.visibility = View.GONE
        } else {
            allLayout?.visibility = View.VISIBLE
        }
    }

    fun sendSayHi(feedUser: FeedUser) {

        // from is mapped to a greeting source name; an unknown from, including the empty default,
        // gives "".
        val source = when (from) {
            "profile" -> {
                "profile_moments_pic"
            }
            "topic_feed" -> {
                "topic_detail_pic"
            }
            "feed_explore" -> {
                "explore_moments_pic"
            }
            else -> {
                ""
            }
        }

        // The current moment is written back to FeedCache before the greeting starts.
        feed?.run {
            FeedCache.cacheFeed(this)
        }

        val user = FeedUserItem.ofFeedUser(feedUser)
        var animationListener = EmptyCallback()

        // Official users get no action at all. A user already in GREET state gets only a toast,
        // and anyone else gets a GreetFlowTask with feedId defaulting to "".
        if (!user.official) {
            if (user.relation == RelationState.GREET) {
                ToastUtils.show(R.string.say_hi_already, false)
            } else {
                ThreadUtils.execute(2, GreetFlowTask(user, this, animationListener, source, feedId ?: "", topicName))
            }
        }
    }

    // 点赞状态切换后更新点赞数
    fun updateLikeCount() {
        if (feed != null) {
            if (liked) {
                likeCount++
                likesText?.text =
                    likeCount.toString() + "  " + AppContext.context.getString(R.string.feed_like_text)
                likesText?.visibility = View.VISIBLE
            } else {
                likeCount--
                if (likeCount == 0) {
                    likesText?.visibility = View.INVISIBLE
                } else {
                    likesText?.text =
                        likeCount.toString() + "  " + AppContext.context.getString(R.string.feed_like_text)
                    likesText?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * When liked, feed_like.svga plays once, but only if LikeManager's last liked id equals this
     * moment's id. When not liked, the animation is stopped completely. The icon is set to match
     * liked in both cases.
     */
    fun refreshLikeState() {
        feed?.also {
            if (liked) {
                if (LikeManager.getLastLikeId() == it.momentId) {
                    likeAnim?.startSVGAAnimWithListener("feed_like.svga", 1, LikeAnimationListener(this))
                }
            } else {
                likeAnim?.also {
                    it.stopAnimCompletely()
                }
            }
            likeIcon?.setImageResource(
                if (liked) R.drawable.ic_feed_like_active else R.drawable.icon_image_feed_unlike
            )
        }
    }

    companion object {
        /**
         * @param index 开始位置
         * @param feedId 动态id
         * @param from 从哪里开启（profile、topic_feed）
         */
        fun start(
            activity: Activity,
            index: Int,
            feedId: String?,
            from: String,
            topicName: String
        ) {
            // A null or empty id returns at once without starting anything.
            if (feedId.isNullOrEmpty()) {
                return
            }

            val intent = Intent(activity, FeedImagePreviewActivity::class.java)
            val bundle = Bundle()

            bundle.putInt("index", index)

            // If the feed is not cached, nothing is started.
            val feed = FeedCache.getFeed(feedId)
            feed?.also {
                val thumbUrls = feed.mediumUrls
                val largeUrls = feed.originalUrls
                // Thumbnail URLs are added only when present and non-empty. The casts assume both
                // lists are ArrayList instances.
                if (thumbUrls != null && thumbUrls.isNotEmpty()) {
                    bundle.putStringArrayList("thumb_url_array", thumbUrls as ArrayList<String>)
                }
                bundle.putStringArrayList("large_url_array", largeUrls as ArrayList<String>)

                bundle.putString("feedId", feedId)
                bundle.putString("from", from)
                bundle.putString("topic_name", topicName)

                intent.putExtras(bundle)

                activity.startActivity(intent)
                // Replaces the default transition with the zoom-in animation for this launch.
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.normal)
            }
        }
    }
}
