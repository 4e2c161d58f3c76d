/*
 * Shows one like-notification row built from a FeedDraft. LikeNotifyHolderCreator.CREATOR makes
 * the holder, which caches its views. bind then fills the avatar, online tag, name, gender and
 * age, location, image and a time line from notifyData. Null fields are skipped, so a recycled row
 * keeps whatever the previous bind set for gender, age and image.
 */
package app.feed.cell

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.account.AccountManager
import app.feed.model.FeedDraft
import app.recycler.items.ItemViewHolder
import app.recycler.items.ViewHolderFactory
import chat.message.view.ChatMessageViews
import com.zenrodor.colombo.common.ui.NewGenderAgeView
import com.zenrodor.framework.ui.CircleImageView
import app.util.StringUtils
import image.loader.ImageLoader
import sg.olaa.chat.R

class LikeNotifyItem(val notifyData: FeedDraft): FeedGroupItem() {

    override fun getLayoutRes(): Int {
        return R.layout.item_like_feed_notify
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<LikeNotifyHolder> {
        return LikeNotifyHolderCreator.CREATOR
    }

    /**
     * Views are found once, and each !! fails at construction if the layout lacks that id.
     */
    class LikeNotifyHolder(view: View) : FeedGroupHolder(view) {

        val portrait: CircleImageView = itemView.findViewById(R.id.like_notify_portrait)!!
        val onlineStatus: View = itemView.findViewById(R.id.like_notify_online_status)!!
        val nameText: TextView = itemView.findViewById(R.id.like_notify_name)!!
        val genderAge: NewGenderAgeView = itemView.findViewById(R.id.like_notify_user_gender)!!
        init {
            // the info icon is looked up but not kept
            itemView.findViewById<ImageView>(R.id.like_notify_info_icon)
        }
        val infoText: TextView = itemView.findViewById(R.id.like_notify_info)!!
        val image: ImageView = itemView.findViewById(R.id.like_notify_image)!!
        val timeDistance: TextView = itemView.findViewById(R.id.like_notify_time_distance)!!
        init {
            // the container is looked up but not kept
            itemView.findViewById<View>(R.id.like_notify_container)
        }
        val infoContainer: View = itemView.findViewById(R.id.like_notify_info_container)!!
    }

    override fun bind(holder: ItemViewHolder) {
        val itemHolder = holder as LikeNotifyHolder
        ChatMessageViews.loadUserAvatar(itemHolder.portrait, notifyData.user)
        ChatMessageViews.bindOnlineTagUser(itemHolder.onlineStatus, notifyData.user)
        itemHolder.nameText.text = (notifyData.user?.username)
        // Gender and age are bound only when the user and the user's age are both present.
        notifyData.user?.apply {
            age?.let {
                itemHolder.genderAge.bindGenderAge(this.gender, it)
            }
        }
        itemHolder.infoText.text = (notifyData.location)
        notifyData.avatarUrl?.let {
            ImageLoader.with(itemHolder.image).load(it).into(itemHolder.image)
        }
        // The note follows a middle-dot separator only when it is non-empty and the liker is not
        // the current account. For example, remark "A" with note "B" gives "A · B"; otherwise the
        // line shows just "A".
        itemHolder.timeDistance.text = if (!StringUtils.isEmpty(notifyData.note)
                && notifyData.user?.id != AccountManager.instance.userId) {
            notifyData.remark + " \u00b7 " + notifyData.note
        } else {
            notifyData.remark
        }
    }
}
