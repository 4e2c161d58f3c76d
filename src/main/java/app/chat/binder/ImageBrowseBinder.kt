/*
 * Opens the image browser for a received image message. getTargetView supplies the holder's
 * content view, and onItemClick takes the path from the message body: it prefers the local file
 * and falls back to the remote URL. The browser is started with a one-element list.
 */
package app.chat.binder

import android.app.Activity
import android.view.View
import app.adapter.click.ItemClickBinder
import app.chat.message.item.ImageReceiveItem
import app.util.StringUtils
import app.im.model.MessageContent as Body
import app.im.model.ImageBody
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import com.galravan.imagebroswer.ImageBrowserActivity

class ImageBrowseBinder(activity: Activity, holderClass: Class<*>) :
    ItemClickBinder<ItemViewHolder>(holderClass) {
    val activity: Activity

    init {
        this.activity = activity
    }

    /**
     * The holder's content view is the view handed to the base class as this binder's target.
     */
    override fun getTargetView(viewHolder: ItemViewHolder): View? {
        val holder: ImageReceiveItem.ImageReceiveHolder = viewHolder as ImageReceiveItem.ImageReceiveHolder
        return holder.content
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        val holder: ImageReceiveItem.ImageReceiveHolder = viewHolder as ImageReceiveItem.ImageReceiveHolder
        val item: ImageReceiveItem = rawModel as ImageReceiveItem
        val body: Body? = item.message.body
        // Bodies that are not ImageBody are ignored, so a tap on a non-image message does nothing.
        if (body is ImageBody) {
            val imageBody: ImageBody = body as ImageBody
            val url: String?
            if (!StringUtils.isEmpty(imageBody.localFile)) {
                url = imageBody.localFile
            } else {
                url = imageBody.fileUrl
            }
            // When the fallback fileUrl is null, no activity is started.
            if (url != null) {
                ImageBrowserActivity.start(activity, CollectionUtils.asList(url))
            }
        }
    }
}
