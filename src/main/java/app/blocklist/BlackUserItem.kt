/*
 * Binds one blocked user to a recycler row. The item supplies its layout and hands the framework
 * the shared factory that builds the nested holder. The holder caches the row's views. bind then
 * fills in the nickname, a formatted time and a portrait loaded from the user's first album photo.
 */
package app.blocklist

import android.view.View
import android.widget.TextView
import app.bridge.OlaaUser
import app.im.DateFormatter
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.zenrodor.framework.ui.CircleImageView
import image.loader.ImageLoader
import image.request.ImageRequestBuilder
import sg.olaa.chat.R
import java.math.BigDecimal

class BlackUserItem(val user: OlaaUser, val time: BigDecimal) : ListItem<BlackUserItem.BlackUserViewHolder>() {

    var portraitUrl: String? = user.id

    override fun bind(holder: BlackUserViewHolder) {
        holder.nameView.text = user.nickname
        holder.timeView.text =
                DateFormatter.formatFullTime(time.longValueExact())
        val album = user.album
        // Clearing first matters because recycled holders still show the previous row's image; a
        // user with no album or no medium URL is left with no portrait.
        holder.portraitView.setImageDrawable(null)
        if (album != null && album.count() > 0) {
            // The first album photo is shown as the portrait
            val item = album[0]
            val portrait = item?.mediumUrl
            if (portrait != null) {
                // The loader's result is cast to ImageRequestBuilder so the medium URL can be set
                // as the model and loaded straight into the circular view.
                val request = ImageLoader.with(holder.portraitView) as ImageRequestBuilder
                request.setModel(portrait)
                request.into(holder.portraitView)
            }
        }
    }

    override fun unbind(holder: BlackUserViewHolder) {
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_black_user
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<BlackUserViewHolder> {
        return BlackUserViewHolderFactory
    }

    /**
     * Each lookup is forced non-null, so a layout missing any of the four ids throws when the
     * holder is created.
     */
    class BlackUserViewHolder(itemView: View) : ItemViewHolder(itemView) {
        val portraitView: CircleImageView = itemView.findViewById(R.id.black_portrait)!!
        val nameView: TextView = itemView.findViewById(R.id.black_name)!!
        val timeView: TextView = itemView.findViewById(R.id.black_time)!!
        val unblockContainer: View = itemView.findViewById(R.id.unblack_container)!!
    }
}
