/*
 * Shows a compact preview of a cached feed post: an image or video thumbnail, a caption and a
 * delete control. Each constructor inflates the layout and caches the child views through
 * initViews. bindFeed then looks the post up by id in FeedCache, fills those views and shows or
 * hides the whole view.
 */
package com.zenrodor.colombo.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.feed.like2.FeedCache
import app.feed.model.FeedMoment as Feed
import app.feed.model.ImageMoment
import app.feed.model.VideoMoment
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import app.context.AppContextHolder
import com.zenrodor.framework.domain.User
import sg.olaa.chat.R
import java.text.SimpleDateFormat
import java.util.Date

class SayHiFeedView : FrameLayout {

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    var feedImageView: ImageView? = null
    var feedMsgTextView: TextView? = null
    var feedTimeDistanceTextView: TextView? = null
    var feedViewDelete: View? = null

    fun initViews() {
        // inflate attaches the layout to this view and returns this view, so the findViewById
        // calls that follow search the newly added children.
        feedImageView =
            inflate(context, R.layout.layout_say_hi_feed, this).findViewById(R.id.say_hi_feed_image)
        feedMsgTextView = findViewById(R.id.say_hi_feed_msg)
        feedTimeDistanceTextView = findViewById(R.id.say_hi_feed_time_distance)
        feedViewDelete = findViewById(R.id.say_hi_feed_delete)
    }

    var mFeedId: String = ""

    /**
     * The id is stored even when show is false, which only hides the view. A missing cache entry
     * returns early and leaves the visibility and the previous contents as they were.
     */
    fun bindFeed(feedId: String, show: Boolean) {
        mFeedId = feedId
        if (!show) {
            visibility = View.GONE
            return
        }
        val feed: Feed?
        feed = FeedCache.getFeed(mFeedId)
        if (feed == null) {
            return
        }

        // Images use their first medium URL and videos use their thumbnail, both with the same
        // placeholder. Other moment types, and images with no URLs, leave the image view
        // untouched.
        if (feed is ImageMoment) {
            if (feed.mediumUrls.isNotEmpty()) {
                feedImageView?.let {
                    val request = ImageLoader.with(this) as ImageRequestBuilder
                    request.placeholder(R.drawable.bg_video_placeholder)
                    request.setModel(feed.mediumUrls[0])
                    request.into(it)
                }
            }
        } else if (feed is VideoMoment) {
            feedImageView?.let {
                val request = ImageLoader.with(this) as ImageRequestBuilder
                request.placeholder(R.drawable.bg_video_placeholder)
                request.setModel(feed.thumbUrl)
                request.into(it)
            }
        }
        // With no caption, a he or she say-hi string is picked by the author's gender, and any
        // value other than FEMALE, a null author included, takes the he form. The string is
        // formatted with feed.latitude read as epoch milliseconds in yyyy-MM-dd, and a null
        // latitude leaves the text empty.
        if (feed.text.isEmpty()) {
            var createTime = ""
            feed.latitude?.let {
                createTime = if (feed.author?.gender == User.Gender.FEMALE) {
                    AppContextHolder.context.getString(
                        R.string.she_feed_say_hi_text,
                        SimpleDateFormat("yyyy-MM-dd").format(Date(it))
                    )
                } else {
                    AppContextHolder.context.getString(
                        R.string.he_feed_say_hi_text,
                        SimpleDateFormat("yyyy-MM-dd").format(Date(it))
                    )
                }
            }
            feedMsgTextView?.text = createTime
        } else {
            feedMsgTextView?.text = feed.text
        }
        visibility = View.VISIBLE
    }
}
