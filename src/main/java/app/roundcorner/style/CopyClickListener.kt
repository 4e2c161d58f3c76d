/*
 * Copies the text of the message behind a MessageActionDialog to the system clipboard, then closes
 * the dialog. The dialog's listener is cast to PendingAction, which supplies the activity and the
 * list item. Text items copy their TextBody content, and say-hi items copy a string from the
 * message extras. Other item types, or a null listener, copy nothing, but the dialog is still
 * dismissed.
 */
package app.roundcorner.style

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.chat.list.PendingAction
import app.chat.message.item.SayHiReceiveItem2
import app.chat.message.item.SayHiSendItem2
import app.chat.message.item.TextReceiveItem2
import app.chat.message.item.TextSendItem
import app.im.model.TextBody

class CopyClickListener(val holder: MessageActionDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        (holder.listener as PendingAction?)?.let {
            // The four type checks are separate ifs; an item matching none of them leaves the
            // clipboard unchanged.
            if (it.item is TextSendItem) {
                val clipboard = it.activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A sent text whose body is not a TextBody copies nothing.
                it.item.message.body.let { msg ->
                    if (msg is TextBody) {
                        // The clip label is left empty; only the message content is placed on the
                        // clipboard.
                        val clip = ClipData.newPlainText("", msg.content)
                        clipboard.setPrimaryClip(clip)
                    }
                }
            }
            if (it.item is TextReceiveItem2) {
                val clipboard = it.activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Same handling as sent text: only a TextBody body is copied.
                it.item.message.body.let { msg ->
                    if (msg is TextBody) {
                        val clip = ClipData.newPlainText("", msg.content)
                        clipboard.setPrimaryClip(clip)
                    }
                }
            }
            if (it.item is SayHiReceiveItem2) {
                val clipboard = it.activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Say-hi items keep their text in extra under "say_hi_text_content"; a
                // missing map or key copies an empty string.
                val clip = ClipData.newPlainText("", it.item.message.extra?.get("say_hi_text_content")
                        ?: "")
                clipboard.setPrimaryClip(clip)
            }
            // Same extra lookup as the received say-hi case, including the empty-string fallback.
            if (it.item is SayHiSendItem2) {
                val clipboard = it.activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", it.item.message.extra?.get("say_hi_text_content")
                        ?: "")
                clipboard.setPrimaryClip(clip)
            }
        }
        // Runs whether or not anything was copied.
        holder.dismissSafely()
    }
}
