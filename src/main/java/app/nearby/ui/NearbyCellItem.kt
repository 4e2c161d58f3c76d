/*
 * Binds one nearby user into a card: nickname, a distance or address line, up to four thumbnails,
 * up to six tags, and an image slider with a segmented progress bar. When the user has more than
 * one middle image, showSegment shows a page, starts that bar segment and posts a
 * NearbyCellAutoScrollTask under this item's hashCode. The task calls showSegment for the next
 * page, so the pages loop until onViewDetached cancels that key and resets the bar and the VIP
 * animation. The item also builds the analytics bundles for view, picture-view and profile-click
 * events.
 */
package app.nearby.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.chat.binder.formatDistance
import app.model.UserProfile
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import common.util.DisplayUtils
import com.galravan.mdlog.MDLog
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.colombo.common.ui.SegmentedProgressBar
import com.zenrodor.framework.ui.imageslider.ImageSlider
import common.thread.BackgroundExecutor
import app.util.LogHelper
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import kotlin.jvm.internal.Ref.IntRef
import sg.olaa.chat.R

class NearbyCellItem(var nearbyUser: UserProfile) : ListItem<NearbyCellItem.NearbyCellViewHolder>() {
    /**
     * Milliseconds each page stays on screen. It is the progress segment's duration, and with 200
     * ms added it is the delay before the next page, so the bar fills before the page changes.
     */
    val autoScrollDelay = 5000L
    /**
     * Analytics channel suffix. When it is empty, logPictureView and
     * NearbyCellProfileClickListener use "explore"; otherwise they use "explore_<channel>".
     */
    var channel: String = ""

    override fun getLayoutRes(): Int {
        return R.layout.nearby_cell_layout
    }

    /**
     * Detach cancels the auto-scroll, so attach starts it again from page 0. The VIP animation is
     * also started here, because detach stops it.
     */
    override fun onViewAttached(holder: NearbyCellViewHolder) {
        super.onViewAttached(holder)
        if (nearbyUser.middleUrls.count() > 1) {
            showSegment(0, holder.progressBar, holder.imageSlider)
        }

        if (nearbyUser.vip) {
            holder.vipView.visibility = View.VISIBLE
            holder.vipView.startSVGAAnim("nearby_vip.svga", -1)
        } else {
            holder.vipView.visibility = View.GONE
        }
    }

    override fun bind(holder: NearbyCellViewHolder) {
        holder.titleView.text = "${nearbyUser.nickname} "

        // With no address, only the formatted distance is shown. With an address, the text depends
        // on distance: up to 500 shows the distance, up to 10000 shows "distance · address", and
        // anything larger or null shows the address alone. For example, 3000 with address A gives
        // "<formatted 3000> · A". Both text views always get the same string.
        if (nearbyUser.address.isNullOrEmpty()) {
            holder.distanceText.text = formatDistance(nearbyUser.distance, nearbyUser.city)
            holder.distanceBgText.text = formatDistance(nearbyUser.distance, nearbyUser.city)
        } else {
            val distance = nearbyUser.distance
            if (distance != null && distance <= 500) {
                holder.distanceText.text = formatDistance(nearbyUser.distance, nearbyUser.city)
                holder.distanceBgText.text = formatDistance(nearbyUser.distance, nearbyUser.city)
            } else if (distance != null && distance <= 10000) {
                holder.distanceText.text = "${formatDistance(nearbyUser.distance, nearbyUser.city)} \u00b7 ${nearbyUser.address}"
                holder.distanceBgText.text = "${formatDistance(nearbyUser.distance, nearbyUser.city)} \u00b7 ${nearbyUser.address}"
            } else {
                holder.distanceText.text = "${nearbyUser.address}"
                holder.distanceBgText.text = "${nearbyUser.address}"
            }

        }
        // The thumbnail strip appears only when there is more than one thumbnail. The four avatar
        // views are filled in order: with 2 thumbnails, avatars 1 and 2 load and 3 and 4 are
        // hidden. Any thumbnails past the fourth are ignored.
        if (nearbyUser.thumbnails.count() > 1) {
            holder.thumbLayout.visibility = View.VISIBLE
            val list: MutableList<RoundCornerImageView> = mutableListOf()
            list.add(holder.avatar1)
            list.add(holder.avatar2)
            list.add(holder.avatar3)
            list.add(holder.avatar4)

            val avatars = nearbyUser.thumbnails
            var avatar: Int = 0
            for (userAvatar: RoundCornerImageView in list) {
                if (avatars.count() > avatar) {
                    val request = ImageLoader.with(userAvatar) as ImageRequestBuilder
                    request.load(avatars[avatar])
                    request.into(userAvatar)
                    userAvatar.visibility = View.VISIBLE
                } else {
                    userAvatar.visibility = View.GONE
                }
                avatar++
            }
        } else {
            holder.thumbLayout.visibility = View.GONE
        }

        holder.imageSlider.logImageTime = true
        // A tap on any page opens the profile through NearbyCellProfileClickListener. Swiping is
        // turned off next, so the page changes only through the timer and the left and right tap
        // listener.
        holder.imageSlider.setImages(nearbyUser.middleUrls, NearbyCellProfileClickListener(this))
        holder.progressBar.setSegmentCount(nearbyUser.middleUrls.count())
        holder.imageSlider.setCanScrollHorizontally(false)
        holder.imageSlider.hideIndicator()

        // Show segmented bar
        if (nearbyUser.middleUrls.count() > 1) {
            holder.progressBar.visibility = View.VISIBLE
            // This repeats the start done in onViewAttached. showSegment cancels any task pending
            // under the same key, so only one auto-scroll task is ever queued for this item.
            showSegment(0, holder.progressBar, holder.imageSlider)
            holder.imageSlider.showClickLayer()
            holder.imageSlider.setOnLeftRightClickListener(NearbyCellImageSliderListener(this, holder))
        } else {
            holder.imageSlider.hideClickLayer()
            // INVISIBLE, not GONE, keeps the bar's space in the layout when there is only one
            // image.
            holder.progressBar.visibility = View.INVISIBLE
        }

        val tags = nearbyUser.buildTagLabels("NearbyCell")
        // The range 0..5 covers the six entries of tagViews. Tags past the sixth are not shown,
        // and unused tag views are hidden so that recycled rows drop their old tags.
        for (i in 0..5) {
            if (i < tags.count()) {
                holder.tagViews[i].visibility = View.VISIBLE
                holder.tagViews[i].text = tags[i]
            } else {
                holder.tagViews[i].visibility = View.GONE
            }
        }

        // update padding for small aspect ratio
        val isSmallAspect = DisplayUtils.isSmallAspectRatio()
        // On small aspect-ratio screens the bottom padding is 16dp instead of 76dp; the other
        // three sides always use cell_padding.
        if (isSmallAspect) {
            holder.bottomLayout.setPadding(DisplayUtils.dimenToPx(R.dimen.cell_padding), DisplayUtils.dimenToPx(R.dimen.cell_padding), DisplayUtils.dimenToPx(R.dimen.cell_padding), DisplayUtils.dpToPx(16f))
        } else {
            holder.bottomLayout.setPadding(DisplayUtils.dimenToPx(R.dimen.cell_padding), DisplayUtils.dimenToPx(R.dimen.cell_padding), DisplayUtils.dimenToPx(R.dimen.cell_padding), DisplayUtils.dpToPx(76f))
        }
    }

    override fun onViewDetached(holder: NearbyCellViewHolder) {
        // This cancels the pending auto-scroll task by the same hashCode key that showSegment
        // posts under, so a detached cell stops paging.
        BackgroundExecutor.cancel(hashCode())
        holder.vipView.stopAnimCompletely()
        holder.progressBar.reset()
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<NearbyCellViewHolder> {
        return NearbyCellViewHolderFactory
    }

    /**
     * The index is wrapped by the image count: with 3 images, an index of 3 becomes page 0. At
     * least one middle image is needed, because the modulo divides by the count. With exactly one
     * image, the single segment is marked complete and nothing is scheduled. Otherwise the page
     * and its bar segment start, any earlier task under this item's key is cancelled, and the next
     * step is posted. The position is kept in an IntRef that the task reads to pick the following
     * page.
     */
    fun showSegment(index: Int, progressBar: SegmentedProgressBar, imageSlider: ImageSlider) {
        val position = IntRef()
        position.element = index % nearbyUser.middleUrls.count()
        if (nearbyUser.middleUrls.count() == 1) {
            progressBar.setCompletedSegments(1)
            return
        }
        imageSlider.setCurrentPage(position.element)
        progressBar.startSegment(position.element, autoScrollDelay)
        BackgroundExecutor.cancel(hashCode())
        BackgroundExecutor.postDelayed(hashCode(), NearbyCellAutoScrollTask(this, position, progressBar, imageSlider), autoScrollDelay + 200L)
    }

    /**
     * An empty channelKey logs under "explore"; otherwise under "explore_<channelKey>". The from
     * value goes to LogHelper together with the bundle before the view_item event is sent.
     */
    fun logViewItem(from: String, channelKey: String) {
        val viewChannel = if (channelKey.isEmpty()) "explore" else "explore_$channelKey"
        val bundle = buildBundle(viewChannel)
        LogHelper.log(LogHelper.viewBundleBuilder(bundle, "view_source", from, "event:", "view_item"), " params: ", bundle, "FirebaseLog", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("view_item", bundle)
    }

    /**
     * active_time is the current time minus lastOnlineTime in milliseconds; a null lastOnlineTime
     * counts as 0, so the value is the full epoch time. For example, 1,000,000 minus 940,000 gives
     * "60000". fresh is 1 when the user was not auto-matched. A null distance is stored as the
     * string "null", and a null address as an empty string.
     */
    fun buildBundle(itemCategory: String): Bundle {
        val bundle = Bundle()
        bundle.putString("item_id", nearbyUser.id)
        bundle.putString("item_name", nearbyUser.nickname)
        bundle.putString("item_score", nearbyUser.accountType.code)
        val now = System.currentTimeMillis()
        val activeTime = now - (nearbyUser.lastOnlineTime ?: 0L)
        bundle.putString("active_time", activeTime.toString())
        bundle.putString("item_gender", nearbyUser.gender.name)
        bundle.putString("item_category", itemCategory)
        bundle.putInt("fresh", if (!nearbyUser.autoMatched) 1 else 0)
        bundle.putString("distance", nearbyUser.distance.toString())
        bundle.putString("item_age", nearbyUser.age.toString())
        bundle.putInt("is_online", if (nearbyUser.online) 1 else 0)
        bundle.putInt("is_vip", if (nearbyUser.vip) 1 else 0)
        bundle.putString("location_olaa", nearbyUser.address ?: "")
        return bundle
    }

    /**
     * The bundle's item_category uses "explore" when the channel is empty, but page is always
     * "explore_" plus the channel, so an empty channel gives "explore_". The detail value is
     * passed to LogHelper with the pic.view action, and a click event is sent.
     */
    fun logPictureView(cell: NearbyCellItem, detail: String) {
        val channel = if (cell.channel.isEmpty()) "explore" else "explore_${cell.channel}"
        val bundle = cell.buildBundle(channel)
        bundle.putString("page", "explore_${cell.channel}")
        MDLog.e("FirebaseLog", LogHelper.buildMessage(LogHelper.bundleBuilder(bundle, "action", "pic.view", "detail", detail), "event:", "click", " params: ", bundle), null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("click", bundle)
    }

    /**
     * Finds every child view once. Each !! throws if the layout lacks that id. tagViews keeps the
     * six tag views in order so that bind can index them from 0 to 5.
     */
    class NearbyCellViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)!!
        val nameAgeLayout: LinearLayout = itemView.findViewById(R.id.ll_name_age)!!
        val tag1: TextView = itemView.findViewById(R.id.tag1)!!
        val tag2: TextView = itemView.findViewById(R.id.tag2)!!
        val tag3: TextView = itemView.findViewById(R.id.tag3)!!
        val tag4: TextView = itemView.findViewById(R.id.tag4)!!
        val tag5: TextView = itemView.findViewById(R.id.tag5)!!
        val tag6: TextView = itemView.findViewById(R.id.tag6)!!
        val tagViews = arrayOf(tag1, tag2, tag3, tag4, tag5, tag6)
        val distanceLayout: FrameLayout = itemView.findViewById(R.id.fl_distance)!!
        val tagsLayout: LinearLayout = itemView.findViewById(R.id.ll_tags)!!
        val distanceText: TextView = itemView.findViewById(R.id.distance)!!
        val distanceBgText: TextView = itemView.findViewById(R.id.distance_bg)!!
        val imageSlider: ImageSlider = itemView.findViewById(R.id.imageSlider)!!
        val vipView: MomoSVGAImageView = itemView.findViewById(R.id.iv_vip)!!
        val progressBar: SegmentedProgressBar = itemView.findViewById(R.id.segmentProgressBar)!!
        val avatar1: RoundCornerImageView = itemView.findViewById(R.id.iv_avatar_1)!!
        val avatar2: RoundCornerImageView = itemView.findViewById(R.id.iv_avatar_2)!!
        val avatar3: RoundCornerImageView = itemView.findViewById(R.id.iv_avatar_3)!!
        val avatar4: RoundCornerImageView = itemView.findViewById(R.id.iv_avatar_4)!!
        val thumbLayout: LinearLayout = itemView.findViewById(R.id.ll_thumb_imageview)!!
        val bottomLayout: LinearLayout = itemView.findViewById(R.id.ll_bottom)!!
    }
}
