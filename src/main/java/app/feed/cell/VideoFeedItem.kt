/*
 * Binds one video moment into a feed list cell and drives its inline playback. The nested
 * ViewHolder resolves the child views once. bind fills the text, like count, liked-user avatars,
 * location and topic, and sizes the video and cover to the moment's display height. It then
 * resumes, starts or stops the video based on the moment's autoPlay and muted flags and the URL
 * already loaded in the view. Mute taps go to MuteClickListener, and the like animation goes to
 * VideoLikeAnimListener, which may store a say-hi animator in likeAnimator for unbind to cancel.
 */
package app.feed.cell

import android.animation.AnimatorSet
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.upload.FeedAnalytics
import app.feed.action.bindSayHiState
import app.feed.action.updateAddressVisibility
import app.feed.action.updateHotVisibility
import app.feed.action.FeedVideoHelper
import app.feed.like2.FeedCache
import app.feed.like2.LikeManager
import app.feed.model.VideoMoment
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory
import c.A.N
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.framework.ui.expandtextview.ExpandTextView
import com.zenrodor.colombo.feed.view.FeedSayHiView
import com.zenrodor.colombo.feed.view.FeedUserInfoView
import com.zenrodor.colombo.video.OlaaVideoView
import com.zenrodor.framework.ui.CircleImageView
import unnamed.TouchAreaExpander
import app.util.StringUtils
import app.context.AppContextHolder
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

/**
 * Binds a VideoMoment into item_video_feed. videoMoment gives typed access to the video fields,
 * while shared fields are read through feedData.
 */
class VideoFeedItem(val videoMoment: VideoMoment) : BaseFeedItem(videoMoment) {
    /**
     * Looks up each child view of item_video_feed once, when the holder is created, so every later
     * bind reuses it; each lookup is asserted non-null, so a layout lacking any of these ids
     * throws here.
     */
    class ViewHolder(itemView: View) : BaseFeedItem.BaseFeedHolder(itemView) {
        val userInfoView = itemView.findViewById<FeedUserInfoView>(R.id.feed_info)!!
        val moreView = itemView.findViewById<View>(R.id.feed_more)!!
        val contentView = itemView.findViewById<ExpandTextView>(R.id.feed_text)!!
        val likeIcon = itemView.findViewById<ImageView>(R.id.feed_like_icon)!!
        val likeText = itemView.findViewById<TextView>(R.id.feed_like_text)!!
        val sayHiButton = itemView.findViewById<FeedSayHiView>(R.id.feed_say_hi_btn)!!
        private val moreTitle = itemView.findViewById<View>(R.id.feed_title)!!
        val likeEnterView = itemView.findViewById<View>(R.id.feed_like_enter)!!
        val likeUserContainer = itemView.findViewById<View>(R.id.feed_like_user_container)!!
        val likeFirstAvatar = itemView.findViewById<CircleImageView>(R.id.feed_like_fist)!!
        val likeSecondAvatar = itemView.findViewById<CircleImageView>(R.id.feed_like_second)!!
        val likeThirdAvatar = itemView.findViewById<CircleImageView>(R.id.feed_like_third)!!

        val warnContainer = itemView.findViewById<View>(R.id.feed_warn_container)!!
        val warnText = itemView.findViewById<TextView>(R.id.feed_warn_text)!!
        val likeAnimView = itemView.findViewById<MomoSVGAImageView>(R.id.feed_like_svga_anim)!!
        val topicContainer: View = itemView.findViewById<View>(R.id.feed_topic_container)!!
        val topicText = itemView.findViewById<TextView>(R.id.tv_feed_topic)!!

        var videoView = itemView.findViewById<OlaaVideoView>(R.id.feed_video_view)!!
        var videoVoiceIcon = itemView.findViewById<ImageView>(R.id.feed_video_voice)!!
        var likeArea = itemView.findViewById<View>(R.id.feed_like_area)!!
        var videoContainer = itemView.findViewById<View>(R.id.feed_video_container)!!
        var videoPlayView = itemView.findViewById<View>(R.id.feed_video_play)!!
        var videoVoiceContainer = itemView.findViewById<View>(R.id.feed_video_voice_container)!!

        val bottomContainer = itemView.findViewById<View>(R.id.feed_bottom_container)!!
        var sayHiHintText = itemView.findViewById<TextView>(R.id.say_hi_comment_hint)!!
        var sayHiContainer = itemView.findViewById<View>(R.id.say_hi_comment_container)!!
        var addressContainer = itemView.findViewById<View>(R.id.feed_address_container)!!
        var addressText = itemView.findViewById<TextView>(R.id.feed_address_content)!!
        var hotView = itemView.findViewById<View>(R.id.feed_hot)!!

        fun likeAreaView(): View {
            return likeArea
        }

        fun voiceContainerView(): View {
            return videoVoiceContainer
        }
    }

    /**
     * Holds the say-hi animator that VideoLikeAnimListener starts after the like animation, so a
     * later one or unbind can cancel it.
     */
    var likeAnimator: AnimatorSet? = null
    /**
     * Created once per item, then cleared and refilled on each bind that has text, instead of
     * being allocated every time.
     */
    var expandSpan: SpannableStringBuilder? = null

    /**
     * The holder must be a VideoFeedItem.ViewHolder, or the cast throws ClassCastException.
     */
    override fun bind(holder: ItemViewHolder) {
        val vh = holder as ViewHolder
        vh.userInfoView.bind(feedData.author, feedData.distanceText, feedData.timeText, feedData, cursor)

        // With no text, the view is hidden and given an empty string with a null suffix, which
        // clears whatever a recycled holder showed; the like state is written to FeedCache only on
        // this path.
        if (StringUtils.isEmpty(feedData.text)) {
            vh.contentView.visibility = View.GONE
            vh.contentView.setExpandableText("", (cursor == "user_details"), null)
            FeedCache.setLiked(feedData.momentId, feedData.liked)
        } else {
            vh.contentView.visibility = View.VISIBLE
            if (expandSpan == null) {
                expandSpan = SpannableStringBuilder("")
            }
            expandSpan?.let {
                it.clear()
                // The suffix is "..." plus four spaces, which makes 7 characters, followed by the
                // localized label; the colour span starts at offset 6, so it covers the last space
                // and the whole label.
                it.append("...    ")
                it.append(AppContextHolder.context.getString(R.string.feed_show_more))
                it.setSpan(
                        ForegroundColorSpan(Color.parseColor("#03C1D2")),
                        6,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The second argument is true only on the user_details cursor, which also lifts
            // maxLines further down.
            vh.contentView.setExpandableText(feedData.text, (cursor == "user_details"), expandSpan)
        }

        // Shows, for example, "12 " followed by the like label; this text is replaced with the
        // bare label when the count is not positive.
        vh.likeText.text = feedData.likeCount.toString() + " " + AppContextHolder.context.getString(R.string.feed_like_text)


        if (feedData.liked) {
            // The animation plays only for the moment that LikeManager recorded as last liked; the
            // listener's onStart clears that id, so rebinding the same cell does not replay it.
            if (LikeManager.getLastLikeId() == feedData.momentId) {
                vh.likeAnimView.startSVGAAnimWithListener("feed_like.svga", 1, VideoLikeAnimListener(this, vh))
            }
        } else {
            // For an unliked moment, any animation left on a recycled cell is stopped.
            vh.likeAnimView.stopAnimCompletely()
        }
        vh.likeIcon.setImageResource(if (feedData.liked) R.drawable.ic_feed_like_active else R.drawable.ic_feed_like)

        // The avatar row shows only for a positive count; the entry view additionally needs the
        // user_details cursor.
        if (feedData.likeCount > 0) {
            vh.likeUserContainer.visibility = View.VISIBLE
            vh.likeText.visibility = View.VISIBLE
            vh.likeEnterView.visibility = if (cursor == "user_details") View.VISIBLE else View.GONE
        } else {
            vh.likeUserContainer.visibility = View.GONE
            vh.likeText.visibility = View.VISIBLE
            vh.likeText.text = AppContextHolder.context.getString(R.string.feed_like_text)
            vh.likeEnterView.visibility = View.GONE
        }

        val likedUsers = feedData.likedUsers
        // The avatars follow the list size, not likeCount: 0 hides the container even when the
        // count is positive, 1 and 2 show that many avatars, and 3 or more show only the first
        // three entries.
        when (likedUsers.size) {
            0 -> {
                vh.likeUserContainer.visibility = View.GONE
            }
            1 -> {
                vh.likeFirstAvatar.visibility = View.VISIBLE
                vh.likeSecondAvatar.visibility = View.GONE
                vh.likeThirdAvatar.visibility = View.GONE

                (ImageLoader.with(vh.likeFirstAvatar) as ImageRequestBuilder).apply {
                    setModel(likedUsers[0].avatar)
                    setWidth(R.drawable.bg_say_hi_portrait_placeholder)
                    into(vh.likeFirstAvatar)
                }
            }
            2 -> {
                vh.likeFirstAvatar.visibility = View.VISIBLE
                vh.likeSecondAvatar.visibility = View.VISIBLE
                vh.likeThirdAvatar.visibility = View.GONE

                (ImageLoader.with(vh.likeFirstAvatar) as ImageRequestBuilder).apply {
                    setModel(likedUsers[0].avatar)
                    setWidth(R.drawable.bg_say_hi_portrait_placeholder)
                    into(vh.likeFirstAvatar)
                }
                (ImageLoader.with(vh.likeSecondAvatar) as ImageRequestBuilder).apply {
                    setModel(likedUsers[1].avatar)
                    setWidth(R.drawable.bg_say_hi_portrait_placeholder)
                    into(vh.likeSecondAvatar)
                }
            }
            else -> {
                vh.likeFirstAvatar.visibility = View.VISIBLE
                vh.likeSecondAvatar.visibility = View.VISIBLE
                vh.likeThirdAvatar.visibility = View.VISIBLE
                (ImageLoader.with(vh.likeFirstAvatar) as ImageRequestBuilder).apply {
                    setModel(likedUsers[0].avatar)
                    setWidth(R.drawable.bg_say_hi_portrait_placeholder)
                    into(vh.likeFirstAvatar)
                }
                (ImageLoader.with(vh.likeSecondAvatar) as ImageRequestBuilder).apply {
                    setModel(likedUsers[1].avatar)
                    setWidth(R.drawable.bg_say_hi_portrait_placeholder)
                    into(vh.likeSecondAvatar)
                }
                (ImageLoader.with(vh.likeThirdAvatar) as ImageRequestBuilder).apply {
                    setModel(likedUsers[2].avatar)
                    setWidth(R.drawable.bg_say_hi_portrait_placeholder)
                    into(vh.likeThirdAvatar)
                }
            }
        }
        if (cursor == "user_details") {
            vh.contentView.maxLines = Integer.MAX_VALUE
        }

        // The warn row shows the moment's location string and is hidden when that string is empty.
        if (StringUtils.isEmpty(feedData.location)) {
            vh.warnContainer.visibility = View.GONE
        } else {
            vh.warnContainer.visibility = View.VISIBLE
            vh.warnText.text = feedData.location
        }
        val feedTopic = feedData.firstTopic
        // Only the first topic is shown; a missing topic or a blank name hides the row.
        if (feedTopic == null || StringUtils.isEmpty(feedTopic.name)) {
            vh.topicContainer.visibility = View.GONE
        } else {
            vh.topicContainer.visibility = View.VISIBLE
            vh.topicText.text = feedTopic.name
        }
        // The container, video view and cover all take displayHeight truncated by toInt, so 412.8
        // becomes 412; the container and video view take their width from N.e(). Assigning
        // layoutParams back applies the change.
        vh.videoContainer.layoutParams.also {
            it.height = videoMoment.displayHeight.toInt()
            it.width = N.e()
            vh.videoContainer.layoutParams = it
        }
        vh.videoView.layoutParams.also {
            it.height = videoMoment.displayHeight.toInt()
            it.width = N.e()
            vh.videoView.layoutParams = it
        }
        vh.videoView.requestLayout()
        // The cover only has its height changed, and only when both the view and its params exist.
        vh.videoView.coverView?.let {
            it.layoutParams?.also { lp ->
                lp.height = videoMoment.displayHeight.toInt()

                it.layoutParams = lp
                it.requestLayout()
            }
        }

        vh.videoView.coverView?.let {
            // The thumbnail is loaded with the memory cache disabled for this request.
            val request = ImageLoader.with(it) as ImageRequestBuilder
            request.parameters.disableMemoryCache = true
            request.setWidth(R.drawable.bg_video_placeholder)
            request.setModel(videoMoment.thumbUrl)
            request.into(it)
        }

        // Resume the same video, start a new one, or stop playback depending on the feed's flags
        if (videoMoment.autoPlay) {
            // Muted autoplay with the same URL already loaded resumes the view rather than calling
            // playWithKey again.
            if (videoMoment.muted && videoMoment.autoPlay && videoMoment.videoUrl.equals(vh.videoView.videoUrl)) {
                vh.videoVoiceIcon.visibility = View.VISIBLE
                vh.videoView.resume()
            } else if (videoMoment.muted) {
                // A new play starts whenever the URL differs. Otherwise the current state is kept
                // and only the play button is hidden.
                if (!videoMoment.videoUrl.equals(vh.videoView.videoUrl)) {
                    vh.videoView.setScaleType(25)
                    vh.videoView.playWithKey(videoMoment.videoUrl, videoMoment.videoUrl)
                    // The mute mode and icon follow the shared flag that MuteClickListener
                    // toggles, so a new video starts in the last chosen state: true gives muted
                    // with the mute icon.
                    vh.videoView.setMuteMode(FeedVideoHelper.isPreloadEnabled())
                    vh.videoVoiceIcon.visibility = View.VISIBLE
                    vh.videoVoiceIcon.setImageResource(if (FeedVideoHelper.isPreloadEnabled()) R.drawable.ic_video_mute else R.drawable.ic_video_voice)
                    // Analytics fire only when a new URL starts here, not on resume or on a rebind
                    // with the same URL; the fourth argument is false only on the user_details
                    // cursor.
                    FeedAnalytics.logVideoPlay(videoMoment, footer.title, cursor, cursor != "user_details", vh.videoView.playID, footer.subtitle)
                }
                vh.videoPlayView.visibility = View.GONE
            } else {
                // An autoplay moment that is not muted ends in the same stopped state as a
                // non-autoplay one: the play end is reported, the voice icon is hidden and reset
                // to mute, and the play button is shown.
                if (vh.videoView.isPlaying()) {
                    vh.videoView.reportPlayEnd()
                } else {
                    vh.videoView.reportPlayEnd()
                }
                vh.videoVoiceIcon.visibility = View.GONE
                vh.videoVoiceIcon.setImageResource(R.drawable.ic_video_mute)
                vh.videoPlayView.visibility = View.VISIBLE
            }
        } else {
            if (vh.videoView.isPlaying()) {
                vh.videoView.reportPlayEnd()
            } else {
                vh.videoView.reportPlayEnd()
            }
            vh.videoVoiceIcon.visibility = View.GONE
            vh.videoVoiceIcon.setImageResource(R.drawable.ic_video_mute)
            vh.videoPlayView.visibility = View.VISIBLE
        }
        (vh.videoVoiceIcon.parent as View).let { it.post(TouchAreaExpander(vh.videoVoiceIcon, 200, it)) }
        // A fresh listener is set on every bind and removed in unbind; it acts only on this
        // holder's views and the shared flag.
        vh.videoVoiceContainer.setOnClickListener(MuteClickListener(vh))

        // The more button is hidden for official authors and shown otherwise, including when
        // author is null.
        if (feedData.author?.official == true) {
            vh.moreView.visibility = View.GONE
        } else {
            vh.moreView.visibility = View.VISIBLE
        }

        bindSayHiState(this, vh.sayHiHintText, vh.bottomContainer, vh.sayHiContainer, vh.sayHiButton)
        updateAddressVisibility(feedData, vh.addressContainer, vh.addressText)
        updateHotVisibility(feedData, vh.hotView)
    }

    /**
     * Cancels any say-hi animator and detaches the mute listener; the like animation and the video
     * are left untouched.
     */
    override fun unbind(holder: ItemViewHolder) {
        val vh = holder as ViewHolder
        likeAnimator?.cancel()
        vh.videoVoiceContainer.setOnClickListener(null)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_video_feed
    }

    /**
     * Every item returns the one shared factory instance.
     */
    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<ViewHolder> {
        return VideoViewHolderFactory.FACTORY
    }
}
