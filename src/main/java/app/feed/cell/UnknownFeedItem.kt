/*
 * Binds a FeedMoment to a generic layout with author header, like icon and optional like
 * animation, like count and a location line. The holder looks up each view once; bind reads
 * feedData and the inherited cursor. A cursor equal to "user_details" adds a title top margin, a
 * like-entry view and up to three liker avatars. The like animation works with
 * UnknownFeedAnimListener through LikeManager's last-like id.
 */
package app.feed.cell

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.like2.LikeManager
import app.feed.model.FeedMoment
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory
import app.util.StringUtils
import c.A.N
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.colombo.feed.view.FeedUserInfoView
import com.zenrodor.framework.ui.CircleImageView
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

class UnknownFeedItem(feedData: FeedMoment) : BaseFeedItem(feedData) {
    override fun bind(holder: ItemViewHolder) {
        holder as UnknownFeedViewHolder
        // The header view gets author, distance and time text plus the whole moment and the
        // cursor.
        holder.feedInfo.bind(feedData.author, feedData.distanceText,feedData.timeText, feedData, cursor)
        // Only the liked moment whose id LikeManager last recorded plays the one-shot animation.
        // Other liked moments just show the active icon.
        if (feedData.liked) {
            if (LikeManager.getLastLikeId() == feedData.momentId) {
                holder.likeAnimView.startSVGAAnimWithListener("feed_like.svga", 1, UnknownFeedAnimListener(this, holder))
            }
        } else {
            // Clears any animation left on a recycled holder.
            holder.likeAnimView.stopAnimCompletely()
        }
        // Set at once so the icon is right whether or not an animation runs; the listener
        // reapplies the same choice when playback ends.
        holder.likeIcon.setImageResource(if (feedData.liked) R.drawable.ic_feed_like_active else R.drawable.ic_feed_like)

        // A count of zero or less hides the number, the entry view and the avatar row. Entry and
        // avatar row appear only on the user_details cursor.
        if (feedData.likeCount > 0) {
            holder.likeUserContainer.visibility = if (cursor == "user_details") View.VISIBLE else View.GONE
            holder.likeCount.visibility = View.VISIBLE
            holder.likeCount.text = feedData.likeCount.toString()
            holder.likeEnter.visibility = if (cursor == "user_details") View.VISIBLE else View.GONE
        } else {
            holder.likeUserContainer.visibility = View.GONE
            holder.likeCount.visibility = View.GONE
            holder.likeEnter.visibility = View.GONE
        }

        if (cursor == "user_details") {
            // The 20.5 top margin applies only when the title's params are RelativeLayout params;
            // other parent types keep their margin.
            val layoutParams = holder.titleView.layoutParams
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.topMargin = N.a(20.5f)
                holder.titleView.layoutParams = layoutParams
            }
            val users = feedData.likedUsers
            // One avatar is shown per liked user, capped at three: with 5 users the else branch
            // fills three slots from entries 0 to 2. No users hides the row even when likeCount is
            // positive. Unused slots go GONE so recycled holders drop stale avatars.
            when(users.size) {
                0 -> holder.likeUserContainer.visibility = View.GONE
                1 -> {
                    holder.firstLikeAvatar.visibility = View.VISIBLE
                    holder.secondLikeAvatar.visibility = View.GONE
                    holder.thirdLikeAvatar.visibility = View.GONE
                    val firstRequest = ImageLoader.with(holder.firstLikeAvatar) as ImageRequestBuilder
                    firstRequest.setModel(users[0].avatar)
                    firstRequest.into(holder.firstLikeAvatar)
                }
                2 -> {
                    holder.firstLikeAvatar.visibility = View.VISIBLE
                    holder.secondLikeAvatar.visibility = View.VISIBLE
                    holder.thirdLikeAvatar.visibility = View.GONE
                    val firstRequest = ImageLoader.with(holder.firstLikeAvatar) as ImageRequestBuilder
                    firstRequest.setModel(users[0].avatar)
                    firstRequest.into(holder.firstLikeAvatar)
                    val secondRequest = ImageLoader.with(holder.secondLikeAvatar) as ImageRequestBuilder
                    secondRequest.setModel(users[1].avatar)
                    secondRequest.into(holder.secondLikeAvatar)
                }
                else -> {
                    holder.firstLikeAvatar.visibility = View.VISIBLE
                    holder.secondLikeAvatar.visibility = View.VISIBLE
                    holder.thirdLikeAvatar.visibility = View.VISIBLE
                    val firstRequest = ImageLoader.with(holder.firstLikeAvatar) as ImageRequestBuilder
                    firstRequest.setModel(users[0].avatar)
                    firstRequest.into(holder.firstLikeAvatar)
                    val secondRequest = ImageLoader.with(holder.secondLikeAvatar) as ImageRequestBuilder
                    secondRequest.setModel(users[1].avatar)
                    secondRequest.into(holder.secondLikeAvatar)
                    val thirdRequest = ImageLoader.with(holder.thirdLikeAvatar) as ImageRequestBuilder
                    thirdRequest.setModel(users[2].avatar)
                    thirdRequest.into(holder.thirdLikeAvatar)
                }
            }
        }
        // The location reuses the warning container, shown only when StringUtils.isEmpty reports
        // text.
        if (StringUtils.isEmpty(feedData.location)) {
            holder.warnContainer.visibility = View.GONE
        } else {
            holder.warnContainer.visibility = View.VISIBLE
            holder.warnText.text = feedData.location
        }
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<UnknownFeedViewHolder> {
        return UnknownFeedHolderFactory
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_unknown_feed
    }

    /**
     * Every lookup is non-null asserted, so the layout must contain all these ids or construction
     * throws.
     */
    class UnknownFeedViewHolder(itemView: View) : BaseFeedItem.BaseFeedHolder(itemView) {

        val feedInfo: FeedUserInfoView
        val likeIcon: ImageView
        val likeCount: TextView

        val titleView : View
        val likeEnter: View

        val likeUserContainer: View
        val firstLikeAvatar: CircleImageView
        val secondLikeAvatar: CircleImageView
        val thirdLikeAvatar: CircleImageView

        val warnContainer: View
        val warnText: TextView

        /**
         * Started or stopped by bind; UnknownFeedAnimListener toggles likeIcon around its
         * playback.
         */
        val likeAnimView: MomoSVGAImageView

        init {
            feedInfo = itemView.findViewById(R.id.feed_info)!!
            likeIcon = itemView.findViewById(R.id.feed_like_icon)!!
            likeCount = itemView.findViewById(R.id.feed_like_text)!!

            titleView = itemView.findViewById(R.id.feed_title)!!
            likeEnter = itemView.findViewById(R.id.feed_like_enter)!!

            likeUserContainer  = itemView.findViewById(R.id.feed_like_user_container)!!
            firstLikeAvatar = itemView.findViewById(R.id.feed_like_fist)!!
            secondLikeAvatar = itemView.findViewById(R.id.feed_like_second)!!
            thirdLikeAvatar = itemView.findViewById(R.id.feed_like_third)!!

            warnContainer = itemView.findViewById(R.id.feed_warn_container)!!
            warnText = itemView.findViewById(R.id.feed_warn_text)!!

            likeAnimView = itemView.findViewById(R.id.feed_like_svga_anim)!!
        }
    }
}
