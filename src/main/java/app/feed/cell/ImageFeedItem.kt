/*
 * Binds one image moment into a recycled feed cell: ImageFeedHolder caches the cell's views, bind
 * fills them from feedData, and unbind stops what bind or its listeners started. The text, like
 * count, liked-user avatars, location, topic and the say-hi, address and hot areas are each shown
 * or hidden from the moment's data. The "user_details" cursor expands the text and shows the like
 * entry. The like animation runs through LikeAnimListener, which may store a say-hi AnimatorSet in
 * likeAnimator for unbind to cancel, while moreText is per-item state reused across binds.
 */
package app.feed.cell

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.framework.ui.expandtextview.ExpandTextView
import com.zenrodor.colombo.feed.view.FeedImageContainer
import com.zenrodor.colombo.feed.view.FeedSayHiView
import com.zenrodor.colombo.feed.view.FeedUserInfoView
import com.zenrodor.framework.ui.CircleImageView
import app.feed.action.bindSayHiState
import app.feed.action.updateAddressVisibility
import app.feed.action.updateHotVisibility
import app.feed.like2.FeedCache
import app.feed.like2.LikeManager
import app.feed.model.ImageMoment
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory
import app.util.StringUtils
import app.context.AppContextHolder
import image.loader.ImageLoader
import sg.olaa.chat.R

@SuppressLint("SetTextI18n")
class ImageFeedItem(feedData: ImageMoment) : BaseFeedItem(feedData) {

    override fun getLayoutRes(): Int = R.layout.item_image_feed

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<ImageFeedHolder> = ImageFeedHolderCreator.CREATOR

    /**
     * Every view is found once at construction, and each !! makes a missing id fail here rather
     * than later during bind.
     */
    class ImageFeedHolder(itemView: View) : BaseFeedHolder(itemView) {
        val feedInfo: FeedUserInfoView = itemView.findViewById(R.id.feed_info)!!
        val moreView: View = itemView.findViewById(R.id.feed_more)!!
        val feedText: ExpandTextView = itemView.findViewById(R.id.feed_text)!!
        val imageContainer: FeedImageContainer = itemView.findViewById(R.id.feed_image_container)!!
        val likeIcon: ImageView = itemView.findViewById(R.id.feed_like_icon)!!
        val likeText: TextView = itemView.findViewById(R.id.feed_like_text)!!
        val sayHiButton: FeedSayHiView = itemView.findViewById(R.id.feed_say_hi_btn)!!
        init {
            // the title view is looked up but not kept
            itemView.findViewById<View>(R.id.feed_title)
        }
        val likeEnter: View = itemView.findViewById(R.id.feed_like_enter)!!
        val likeUserContainer: View = itemView.findViewById(R.id.feed_like_user_container)!!
        val firstLikeAvatar: CircleImageView = itemView.findViewById(R.id.feed_like_fist)!!
        val secondLikeAvatar: CircleImageView = itemView.findViewById(R.id.feed_like_second)!!
        val thirdLikeAvatar: CircleImageView = itemView.findViewById(R.id.feed_like_third)!!
        val warnContainer: View = itemView.findViewById(R.id.feed_warn_container)!!
        val warnText: TextView = itemView.findViewById(R.id.feed_warn_text)!!
        val likeSvgaAnim: MomoSVGAImageView = itemView.findViewById(R.id.feed_like_svga_anim)!!
        // topic
        val topicContainer: View = itemView.findViewById(R.id.feed_topic_container)!!
        val topicText: TextView = itemView.findViewById(R.id.tv_feed_topic)!!
        // say
        val bottomContainer: View = itemView.findViewById(R.id.feed_bottom_container)!!
        var sayHiHintText: TextView = itemView.findViewById(R.id.say_hi_comment_hint)!!
        var sayHiContainer: View = itemView.findViewById(R.id.say_hi_comment_container)!!
        var addressContainer: View = itemView.findViewById(R.id.feed_address_container)!!
        var addressText: TextView = itemView.findViewById(R.id.feed_address_content)!!
        var hotView: View = itemView.findViewById(R.id.feed_hot)!!
    }


    /**
     * Most branches set visibility for both outcomes, because a recycled holder still carries the
     * previous moment's state.
     */
    override fun bind(holder: ItemViewHolder) {
        val list = holder as ImageFeedHolder
        list.feedInfo.bind(feedData.author, feedData.distanceText, feedData.timeText, feedData, cursor)
        if (StringUtils.isEmpty(feedData.text)) {
            list.feedText.visibility = View.GONE
            // Empty text still resets the expandable view, so a recycled cell drops the previous
            // moment's text.
            list.feedText.setExpandableText("", cursor == "user_details", null)
        } else {
            list.feedText.visibility = View.VISIBLE
            val text = feedData.text
            // On the user details page the text is forced open, and further down the max-lines cap
            // is also lifted.
            val force = (cursor == "user_details")
            // The suffix builder is created once per item and rebuilt in place. Clearing it first
            // keeps repeat binds from appending the suffix twice.
            if (moreText == null) {
                moreText = SpannableStringBuilder("")
            }
            moreText?.clear()
            moreText?.append("...    ")
            moreText?.append(AppContextHolder.context.getString(R.string.feed_show_more))
            // The suffix is "..." plus four spaces (7 chars) followed by the label, so the color
            // span from index 6 covers the last space and the whole show-more label.
            moreText?.setSpan(ForegroundColorSpan(Color.parseColor("#03C1D2")), 6, moreText!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            list.feedText.setExpandableText(text, force, moreText)
        }
        // Shows the count before the label, so 12 likes gives "12 " followed by the label; the
        // zero-like branch below replaces this with the label alone.
        list.likeText.text = "${feedData.likeCount} ${AppContextHolder.context.getString(R.string.feed_like_text)}"
        // A new FeedLikeListener is built on each bind so image clicks reach this item together
        // with its current holder.
        list.imageContainer.setImageUrls(feedData.mediumUrls, FeedLikeListener(this, list))
        // like anim
        if (feedData.liked) {
            if (LikeManager.getLastLikeId() == feedData.momentId)
                list.likeSvgaAnim.startSVGAAnimWithListener("feed_like.svga", 1, LikeAnimListener(this, list))
        } else {
            list.likeSvgaAnim.stopAnimCompletely()
        }
        list.likeIcon.setImageResource(if (feedData.liked) R.drawable.ic_feed_like_active else R.drawable.ic_feed_like)
        // likeText stays visible in both branches, and the like entry appears only on the user
        // details page.
        if (feedData.likeCount > 0) {
            list.likeUserContainer.visibility = View.VISIBLE
            list.likeText.visibility = View.VISIBLE
            list.likeEnter.visibility = if (cursor == "user_details") View.VISIBLE else View.GONE
        } else {
            list.likeUserContainer.visibility = View.GONE
            list.likeText.visibility = View.VISIBLE
            list.likeText.text = AppContextHolder.context.getString(R.string.feed_like_text)
            list.likeEnter.visibility = View.GONE
        }
        // At most three avatar slots are filled from the liked-user list, and an empty list hides
        // the container. The 1, 2 and 3+ cases never make the container visible, so with a zero
        // likeCount it stays hidden whatever the list holds.
        val users = feedData.likedUsers
        when (users.size) {
            0 -> {
                list.likeUserContainer.visibility = View.GONE
            }
            1 -> {
                list.firstLikeAvatar.visibility = View.VISIBLE
                list.secondLikeAvatar.visibility = View.GONE
                list.thirdLikeAvatar.visibility = View.GONE
                ImageLoader.with(list.firstLikeAvatar).load(users[0].avatar).width(R.drawable.bg_say_hi_portrait_placeholder).into(list.firstLikeAvatar)
            }
            2 -> {
                list.firstLikeAvatar.visibility = View.VISIBLE
                list.secondLikeAvatar.visibility = View.VISIBLE
                list.thirdLikeAvatar.visibility = View.GONE
                ImageLoader.with(list.firstLikeAvatar).load(users[0].avatar).width(R.drawable.bg_say_hi_portrait_placeholder).into(list.firstLikeAvatar)
                ImageLoader.with(list.secondLikeAvatar).load(users[1].avatar).width(R.drawable.bg_say_hi_portrait_placeholder).into(list.secondLikeAvatar)
            }
            else -> {
                list.firstLikeAvatar.visibility = View.VISIBLE
                list.secondLikeAvatar.visibility = View.VISIBLE
                list.thirdLikeAvatar.visibility = View.VISIBLE
                ImageLoader.with(list.firstLikeAvatar).load(users[0].avatar).width(R.drawable.bg_say_hi_portrait_placeholder).into(list.firstLikeAvatar)
                ImageLoader.with(list.secondLikeAvatar).load(users[1].avatar).width(R.drawable.bg_say_hi_portrait_placeholder).into(list.secondLikeAvatar)
                ImageLoader.with(list.thirdLikeAvatar).load(users[2].avatar).width(R.drawable.bg_say_hi_portrait_placeholder).into(list.thirdLikeAvatar)
            }
        }
        if (cursor == "user_details") {
            list.feedText.setMaxLines(Integer.MAX_VALUE)
        }

        // The warn area shows the moment's location text and is hidden when that text is empty.
        if (StringUtils.isEmpty(feedData.location)) {
            list.warnContainer.visibility = View.GONE
        } else {
            list.warnContainer.visibility = View.VISIBLE
            list.warnText.text = feedData.location
        }
        val topic = feedData.firstTopic
        val topicName = topic?.name
        // Only the first topic is shown, and only if its name is non-empty.
        if (topic == null || StringUtils.isEmpty(topicName)) {
            list.topicContainer.visibility = View.GONE
        } else {
            list.topicContainer.visibility = View.VISIBLE
            list.topicText.text = topicName
        }
        // Official authors get no more-options view.
        if (feedData.author?.official == true) {
            list.moreView.visibility = View.GONE
        } else {
            list.moreView.visibility = View.VISIBLE
        }
        list.sayHiContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The say-hi, address and hot areas are handled by the shared feed actions, which read
        // this item or its data.
        bindSayHiState(this, list.sayHiHintText, list.bottomContainer, list.sayHiContainer, list.sayHiButton)
        updateAddressVisibility(feedData, list.addressContainer, list.addressText)
        updateHotVisibility(feedData, list.hotView)
    }

    /**
     * Cancels any say-hi animation LikeAnimListener left running, and calls release on the image
     * container that bind filled.
     */
    override fun unbind(holder: ItemViewHolder) {
        val list = holder as ImageFeedHolder
        likeAnimator?.cancel()
        list.imageContainer.release()
    }

    /**
     * Set by LikeAnimListener when the like animation finishes, and cancelled before each
     * replacement and on unbind.
     */
    var likeAnimator: AnimatorSet? = null

    /**
     * Per-item show-more suffix, created lazily and rebuilt on each bind.
     */
    var moreText: SpannableStringBuilder? = null
}
