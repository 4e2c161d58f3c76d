/*
 * Shows one user who liked a feed moment as a recycler row. bind fills the avatar, the online dot,
 * the name, a time and distance line, the gender and age badge, and a chat icon chosen from
 * relation. LikeUserViewHolder finds its views once. createViewHolderFactory hands the list the
 * shared LikeViewHolderFactory, which builds these holders. relation is a var, so a caller can
 * change it and bind again to update the icon.
 */
package app.feed.like

import app.account.AccountManager
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat.binder.formatDistance
import app.data.model.RelationState
import app.feed.upload.FeedTimeFormatter
import app.feed.model.FeedUser
import com.zenrodor.colombo.common.ui.NewGenderAgeView
import com.zenrodor.framework.ui.CircleImageView
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

/**
 * time must be a numeric string, because bind parses it with toLong. distance may be null and is
 * passed on to formatDistance.
 */
class LikeUserItem(val user: FeedUser, val time: String, val distance: Double?, var relation: RelationState) :
        ListItem<LikeUserItem.LikeUserViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_feed_like
    }

    override fun bind(viewHolder: LikeUserViewHolder) {
        // The request is built from avatarView and loads user.avatar into that same view.
        val request = ImageLoader.with(viewHolder.avatarView) as ImageRequestBuilder
        request.setModel(user.avatar)
        request.into(viewHolder.avatarView)
        if (user.isOnline) {
            viewHolder.onlineIcon.visibility = View.VISIBLE
        } else {
            // GONE, not INVISIBLE, so the online dot takes up no space when the user is offline.
            viewHolder.onlineIcon.visibility = View.GONE
        }
        viewHolder.nameText.text = user.nickname
        // A non-numeric time makes toLong throw; the exception is swallowed and timeText is
        // cleared.
        try {
            val distanceLabel = formatDistance(distance)
            val timeLabel = FeedTimeFormatter.formatTimestamp(time.toLong())
            // An empty distance label leaves only the time. Otherwise the text is joined with a
            // middle dot: a time label T and a distance label D give "T · D".
            if (distanceLabel.isEmpty()) {
                viewHolder.timeText.text = timeLabel
            } else {
                viewHolder.timeText.text = timeLabel + " · " + distanceLabel
            }
        } catch (e: Exception) {
            viewHolder.timeText.text = ""
        }
        val age = user.age
        // bindGenderAge runs only when age is non-null. There is no else branch, so ageView is not
        // touched for a null age.
        if (age != null) {
            viewHolder.ageView.bindGenderAge(user.gender, age)
        }

        // The signed-in user's own row hides the chat icon. TextUtils.equals also accepts null
        // ids.
        if (TextUtils.equals(user.userId, AccountManager.getInstance().userId)) {
            viewHolder.chatIcon.visibility = View.GONE
        } else {
            viewHolder.chatIcon.visibility = View.VISIBLE
            // STRANGER and GREETED_BY share the say-hi icon, GREET shows already-said-hi, and CHAT
            // shows the chat icon. Any other state leaves the icon's image as it was.
            if (relation === RelationState.STRANGER || relation === RelationState.GREETED_BY) {
                viewHolder.chatIcon.setImageResource(R.drawable.icon_visitor_sayhi)
            } else if (relation === RelationState.GREET) {
                viewHolder.chatIcon.setImageResource(R.drawable.icon_visitor_already_sayhi)
            } else if (relation === RelationState.CHAT) {
                viewHolder.chatIcon.setImageResource(R.drawable.icon_visitor_chat)
            }
        }
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<LikeUserViewHolder> {
        return LikeViewHolderFactory
    }

    override fun onViewDetached(viewHolder: LikeUserViewHolder) {}
    /**
     * Each view is looked up once in init. The !! throws if item_feed_like lacks one of these ids.
     */
    class LikeUserViewHolder(view: View) : ItemViewHolder(view) {
        val rootLayout: RelativeLayout

        @JvmField
                val avatarView: CircleImageView
        val onlineIcon: ImageView
        val nameText: TextView
        val timeText: TextView
        @JvmField
                val chatIcon: ImageView
        @JvmField
                val ageView: NewGenderAgeView
        init {
            rootLayout = view.findViewById(R.id.rl_all)!!
            avatarView = view.findViewById(R.id.iv_avatar)!!
             val avatarLayout: FrameLayout = view.findViewById(R.id.fl_avatar)!!
            onlineIcon = view.findViewById(R.id.iv_online)!!
            nameText = view.findViewById(R.id.tv_name)!!
            timeText = view.findViewById(R.id.tv_online_time_distance)!!
            chatIcon = view.findViewById(R.id.iv_chat)!!
            ageView= view.findViewById(R.id.feed_likes_age_view)!!
        }
    }
}
