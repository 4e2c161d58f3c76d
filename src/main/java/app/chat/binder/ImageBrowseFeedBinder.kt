/*
 * Opens the image browser for a sent image message. getTargetView supplies the holder's image
 * view, and onItemClick acts only when the clicked view is that same image. The path comes from
 * the body: the local file is preferred over the remote URL, and the browser receives it as a
 * single-element list.
 */
package app.chat.binder

import android.app.Activity
import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.message.item.ImageSendItem
import app.util.StringUtils
import app.im.model.MessageContent as Body
import app.im.model.ImageBody
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.galravan.imagebroswer.ImageBrowserActivity

class ImageBrowseFeedBinder(activity: Activity, holderClass: Class<*>) :
    ItemClickBinder<ItemViewHolder>(holderClass) {
    val activity: Activity

    init {
        this.activity = activity
    }

    /**
     * The image view returned here is the only view onItemClick responds to, because of the
     * equality check below.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: ImageSendItem.ImageSendHolder = viewHolder as ImageSendItem.ImageSendHolder
        return holder.image
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        val holder: ImageSendItem.ImageSendHolder = viewHolder as ImageSendItem.ImageSendHolder
        val item: ImageSendItem = rawModel as ImageSendItem
        // Clicks arriving from any other view of the row fall through without effect.
        if (view == holder.image) {
            val body: Body? = item.message.body
            if (body is ImageBody) {
                val imageBody: ImageBody = body as ImageBody
                val url: String?
                if (!StringUtils.isEmpty(imageBody.localFile)) {
                    url = imageBody.localFile
                } else {
                    url = imageBody.fileUrl
                }
                // When both sources fail and fileUrl is null, nothing is opened.
                if (url != null) {
                    ImageBrowserActivity.start(activity, CollectionUtils.asList(url))
                }
            }
        }
    }
}
