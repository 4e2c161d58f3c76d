package app.chat.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.data.ChatState
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import image.loader.ImageLoader
import sg.olaa.chat.R

/**
 * Title cell of a say-hi chat: the other user's portrait and the reply guide of SayHiQuery.
 * UserAvatarDelegate opens the user's profile from either view.
 */
class SayHiTitleItem(val titleData: ChatState) : ListItem<SayHiTitleItem.SayHiTitleHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_chat_say_hi_title

    override fun createViewHolderFactory(): ViewHolderFactory<SayHiTitleHolder> =
        ViewHolderFactory { SayHiTitleHolder(it) }

    override fun bind(holder: SayHiTitleHolder) {
        holder.descView.text = titleData.detail?.word ?: ""
        // convert2User always assigns the avatar, so a present user has one.
        val avatar = titleData.user?.avatar
        if (avatar != null) {
            ImageLoader.with(holder.portraitView).setModel(avatar).into(holder.portraitView)
        } else {
            holder.portraitView.setImageResource(R.drawable.bg_portrait_placeholder)
        }
    }

    class SayHiTitleHolder(itemView: View) : ItemViewHolder(itemView) {
        val portraitView: ImageView = itemView.findViewById(R.id.say_hi_title_portrait)!!
        val descView: TextView = itemView.findViewById(R.id.say_hi_title_desc)!!
    }
}
