/*
 * Runs a RadioParam task for a received text row whose message carries a custom payload.
 * getClickableViews registers only bgView, and onItemClick checks for that view again before
 * reading the body. It then acts only when the body is a CustomBody whose payload is a
 * TextPayload.
 */
package app.chat.binder

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapter.click.ItemClickBinder
import app.chat.message.item.TextReceiveItem
import app.chat.data.custom.TextPayload as ChatActionPayload
import app.im.model.MessageContent as Body
import app.im.model.CustomBody
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.resources.strings2.util.CollectionUtils
import radio.RadioParam

class ImageClickBinder(activity: FragmentActivity, holderClass: Class<*>) :
    ItemClickBinder<ItemViewHolder>(holderClass) {
    val activity: FragmentActivity

    init {
        this.activity = activity
    }

    override fun onItemClick(
        view: View,
        viewHolder: ItemViewHolder,
        position: Int,
        rawModel: ListItem<*>
    ) {
        val holder: TextReceiveItem.TextReceiveHolder = viewHolder as TextReceiveItem.TextReceiveHolder
        val item: TextReceiveItem = rawModel as TextReceiveItem
        // body is assigned only inside the bgView branch, so a click on any other view leaves it
        // unset and unused.
        val body: Body?
        if (view == holder.bgView) {
            body = item.message.body
            if (body is CustomBody) {
                val customBody: CustomBody = body as CustomBody
                // The safe cast returns early when the payload is null or of another type, so
                // non-matching custom messages are ignored.
                val chatActionPayload: ChatActionPayload =
                    customBody.payload as? ChatActionPayload ?: return
                // A new task is built on every tap from the payload's action and the activity,
                // then executed.
                RadioParam.RadioTask(chatActionPayload.action, activity).execute()
            }
        }
    }

    /**
     * bgView is the only view registered, and it matches the single branch in onItemClick.
     */
    public override  fun getClickableViews(viewHolder: ItemViewHolder): List<View> {
        val holder: TextReceiveItem.TextReceiveHolder = viewHolder as TextReceiveItem.TextReceiveHolder
        return CollectionUtils.toList(holder.bgView)
    }
}
