/*
 * Shows one visitor in full: unblurred avatar, online tag, name, visit time and a chat icon. The
 * icon's image follows the current relation. trackEvent sends an analytics event that describes
 * this visitor. The same bundle serves a "show" event or a "click" event, chosen by the caller.
 * VisitorViewHolder resolves its child views once, and bind fills them on every rebind.
 */
package app.visitor.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.data.model.RelationState
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListAdapter
import app.recycler.items.ListItem
import com.galravan.mdlog.MDLog
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.framework.domain.User
import com.zenrodor.view.OlaaTextView
import common.util.DisplayUtils
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R
import app.util.LogHelper

/**
 * relation is mutable, unlike in VagueVisitorItem. A later bind picks its icon from whatever value
 * it holds at that time.
 */
class VisitorItem(
    val user: User,
    val time: String,
    var relation: RelationState
) : ListItem<VisitorItem.VisitorViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_grid_visitor
    }

    override fun createViewHolderFactory(): ListAdapter.ViewHolderFactory<VisitorViewHolder> {
        return VisitorViewHolderFactory
    }

    override fun onViewDetached(holder: VisitorViewHolder) {}

    /**
     * The bundle is built afresh on each call. It holds the page and action tags, then the user's
     * id, name, gender, freshness, online flag, age and relation code.
     */
    fun trackEvent(isShow: Boolean) {
        val bundle = LogHelper.bundleOf("page", "me.visitor", "action", "list.avatar")
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, user.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, user.username)
        bundle.putString("item_gender", user.gender.name)
        // "fresh" is 1 when autoM is false, and 0 otherwise.
        bundle.putInt("fresh", if (!user.autoM) 1 else 0)
        bundle.putInt("is_online", if (user.online) 1 else 0)
        bundle.putString("item_age", java.lang.String.valueOf(user.age))
        bundle.putString("relation", relation.code)
        // isShow picks only the event name, "show" or "click". The bundle and the log line are
        // otherwise identical.
        if (isShow) {
            MDLog.e("FirebaseLog", LogHelper.concat("event:", "show", " params: ", bundle), null)
            val analytics = AnalyticsTracker.firebaseAnalytics
            // When no FirebaseAnalytics instance is set, the `?.` skips the event, but the log
            // line above is still written.
            analytics?.logEvent("show", bundle)
        } else {
            MDLog.e("FirebaseLog", LogHelper.concat("event:", "click", " params: ", bundle), null)
            val analytics = AnalyticsTracker.firebaseAnalytics
            analytics?.logEvent("click", bundle)
        }
    }

    override fun bind(holder: VisitorViewHolder) {
        val request = ImageLoader.with(holder.avatar) as ImageRequestBuilder
        request.load(user.avatar)
        request.into(holder.avatar)
        if (user.online) {
            holder.onlineTag.text = DisplayUtils.getString(R.string.online_tag).toString()
            holder.onlineTag.visibility = View.VISIBLE
        } else {
            holder.onlineTag.visibility = View.GONE
        }
        holder.name.text = user.username
        holder.onlineTime.text = time
        if (user.official) {
            holder.chatIcon.visibility = View.GONE
        } else {
            holder.chatIcon.visibility = View.VISIBLE
        }
        // GREETED_BY and STRANGER share the say-hi icon, GREET gets the already-greeted icon and
        // CHAT gets the chat icon. Any other state sets no image here.
        when (relation) {
            RelationState.GREETED_BY, RelationState.STRANGER -> {
                holder.chatIcon.setImageResource(R.drawable.icon_visitor_sayhi)
            }
            RelationState.GREET -> {
                holder.chatIcon.setImageResource(R.drawable.icon_visitor_already_sayhi)
            }
            RelationState.CHAT -> {
                holder.chatIcon.setImageResource(R.drawable.icon_visitor_chat)
            }
            else -> {
            }
        }
    }

    /**
     * Each `!!` throws if item_grid_visitor is missing one of these ids.
     */
    class VisitorViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val avatar: RoundCornerImageView
        val onlineTag: OlaaTextView
        val name: TextView
        val onlineTime: TextView
        val chatIcon: ImageView

        init {
            avatar = itemView.findViewById(R.id.iv_avatar)!!
            onlineTag = itemView.findViewById(R.id.tv_online)!!
            name = itemView.findViewById(R.id.tv_name)!!
            onlineTime = itemView.findViewById(R.id.tv_online_time)!!
            chatIcon = itemView.findViewById(R.id.iv_chat)!!
        }
    }
}
