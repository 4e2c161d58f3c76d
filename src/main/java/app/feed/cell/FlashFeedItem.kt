/*
 * Fills one feed card with an online count, blurred avatars of the first three nearby users, a
 * title, a description and an SVGA animation. FlashFeedHolder looks up each child view by id once,
 * using !!, so a layout missing any of those ids fails as soon as the holder is created. bind
 * fills those views from flashData and MediaUtils.count, and onViewDetached clears the animation
 * state. FlashHolderFactory creates the holder for the layout that getLayoutRes names.
 */
package app.feed.cell

import android.view.View
import android.widget.TextView
import c.AppContext
import app.feed.model.FlashCard
import image.loader.ImageLoader
import app.media.util.MediaUtils
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.zenrodor.colombo.common.view.OlaaSvgaView
import com.zenrodor.framework.ui.CircleImageView
import sg.olaa.chat.R

class FlashFeedItem(val flashData: FlashCard) : ListItem<FlashFeedItem.FlashFeedHolder>() {
    class FlashFeedHolder(itemView: View) : ItemViewHolder(itemView) {
        val onlineText: TextView = itemView.findViewById(R.id.feed_flash_online)!!
        val leftPortrait: CircleImageView = itemView.findViewById(R.id.flash_feed_left_portrait)!!
        val rightPortrait: CircleImageView = itemView.findViewById(R.id.flash_feed_right_portrait)!!
        val centerPortrait: CircleImageView = itemView.findViewById(R.id.flash_feed_center_portrait)!!
        val titleText: TextView = itemView.findViewById(R.id.feed_flash_title)!!
        val descText: TextView = itemView.findViewById(R.id.feed_flash_dec)!!
        var startView: View = itemView.findViewById(R.id.flash_feed_start)!!
        var onlineSvgaView: OlaaSvgaView = itemView.findViewById(R.id.feed_flash_online_svga_view)!!
    }

    override fun bind(holder: FlashFeedHolder) {
        val online = MediaUtils.count
        val onlineText = holder.onlineText
        // Counts that are unset or above 100000 are shown as 100000
        onlineText.text = when {
            // For example, a count of 250 formats as 250, while 0 or 150000 both format as 100000
            // in word_flash_online_lite.
            online <= 0 -> AppContext.getContext().resources.getString(
                R.string.word_flash_online_lite,
                100000.toString()
            )
            online > 100000 -> AppContext.getContext().resources.getString(
                R.string.word_flash_online_lite,
                100000.toString()
            )
            else -> AppContext.getContext().resources.getString(
                R.string.word_flash_online_lite,
                online.toString()
            )
        }
        // With fewer than three nearby users the portraits are not touched here, and users past
        // index 2 are never shown.
        if (flashData.nearbyUsers.size >= 3) {
            val leftRequest = ImageLoader.with(holder.leftPortrait)
            leftRequest.setModel(flashData.nearbyUsers[0].avatar)
            leftRequest.setBlur(18, 1.0f)
            leftRequest.into(holder.leftPortrait)

            val centerRequest = ImageLoader.with(holder.centerPortrait)
            centerRequest.setModel(flashData.nearbyUsers[1].avatar)
            centerRequest.setBlur(18, 1.0f)
            centerRequest.into(holder.centerPortrait)

            val rightRequest = ImageLoader.with(holder.rightPortrait)
            rightRequest.setModel(flashData.nearbyUsers[2].avatar)
            rightRequest.setBlur(18, 1.0f)
            rightRequest.into(holder.rightPortrait)
        }
        holder.titleText.text = flashData.title
        holder.descText.text = flashData.description
        holder.onlineSvgaView.setPlayInRecencyView(true)
        // The isPlaying check keeps a rebind from restarting an animation that is already running.
        if (!holder.onlineSvgaView.isPlaying) {
            holder.onlineSvgaView.playAnimationWithListener("online.svga", -1)
        }
    }

    /**
     * Runs when the row is detached, so the SVGA view's animation state is cleared before the
     * holder is bound again.
     */
    override fun onViewDetached(holder: FlashFeedHolder) {
        holder.onlineSvgaView.clearAnimationState()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_feed_flash
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<FlashFeedHolder> {
        return FlashHolderFactory
    }
}
