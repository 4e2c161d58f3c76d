/*
 * Shows one visitor as a grid cell with a blurred avatar, an online tag, the name, the visit time
 * and a chat icon. VisagueVisitorViewHolder looks up the five child views once. bind then fills
 * them from the user and time given to the constructor. The relation argument is accepted but
 * never stored.
 */
package app.visitor.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.data.model.RelationState
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListAdapter
import app.recycler.items.ListItem
import com.zenrodor.colombo.chat.view.RoundCornerImageView
import com.zenrodor.framework.domain.User
import com.zenrodor.view.OlaaTextView
import common.util.DisplayUtils
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R

class VagueVisitorItem(
    val user: User,
    val time: String,
    relation: RelationState
) : ListItem<VagueVisitorItem.VagueVisitorViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_grid_vague_visitor
    }

    override fun createViewHolderFactory(): ListAdapter.ViewHolderFactory<VagueVisitorViewHolder> {
        return VagueVisitorViewHolderFactory
    }

    override fun onViewDetached(holder: VagueVisitorViewHolder) {
    }

    override fun bind(holder: VagueVisitorViewHolder) {
        // The loader request is passed through DisplayUtils.blur before the avatar URL is loaded,
        // so this cell shows a blurred picture. VisitorItem loads the same avatar without blur.
        val request = DisplayUtils.blur(ImageLoader.with(holder.avatar), 25) as ImageRequestBuilder
        request.load(user.avatar)
        request.into(holder.avatar)
        // Both branches set visibility because holders are recycled. A reused cell must not keep
        // the tag from a previous online user. GONE also frees the tag's space.
        if (user.online) {
            holder.onlineTag.setText(DisplayUtils.getString(R.string.online_tag).toString())
            holder.onlineTag.setVisibility(View.VISIBLE)
        } else {
            holder.onlineTag.setVisibility(View.GONE)
        }
        holder.name.text = user.username
        holder.onlineTime.text = time
        // Official users get no chat icon. Every other user gets it switched back on, again
        // because of recycling.
        if (user.official) {
            holder.chatIcon.visibility = View.GONE
        } else {
            holder.chatIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Each `!!` makes construction throw at once if the layout lacks one of these ids.
     */
    class VagueVisitorViewHolder(itemView: View) : ItemViewHolder(itemView) {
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
