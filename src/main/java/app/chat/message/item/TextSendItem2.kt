/*
 * Shows a text message the user sent, together with a status area for sending and failure. bind
 * renders the text from a custom payload, then drives the status views from message.status: a
 * failure line with a two-colour prompt, a spinning icon while sending, or nothing otherwise. The
 * item keeps one rotateAnimator across binds, and both bind and unbind cancel it, so the spinner
 * does not outlive its state or its holder.
 */
package app.chat.message.item

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.zenrodor.colombo.common.emoji.view.EmojiTextView
import chat.message.view.ChatMessageViews
import app.im.model.Message2
import app.im.model.CustomBody
import app.recycler.items.ViewHolderFactory
import app.context.AppContextHolder
import app.chat.data.custom.ChatCustomPayload
import sg.olaa.chat.R

class TextSendItem2(
    imMessage: Message2
) : BaseMessageItem<TextSendItem2.TextSendHolder>(imMessage) {

    /**
     * Held by the item rather than the holder, so it can be reused across rebinds as long as its
     * target is still the same icon.
     */
    private var rotateAnimator: ObjectAnimator? = null

    override fun bind(holder: TextSendHolder) {
        super.bind(holder)
        val body = message.body
        if (body is CustomBody) {
            // custom body type 100 carries a chat payload
            if (body.customArg1 == 100) {
                // Parse the payload once and cache it on the body, so later binds reuse it.
                if (body.payload == null) {
                    body.payload = ChatCustomPayload.create(body.customDataString)
                }
                val payload = body.payload
                // If the cached payload is not a ChatCustomPayload, the content view is left
                // unchanged.
                if (payload is ChatCustomPayload) {
                    ChatMessageViews.linkifyText(holder.content, payload.payload)
                }
            }
        }

        when (message.status) {
            // send failed
            3 -> {
                holder.failContainer.visibility = View.VISIBLE
                holder.sendingIcon.visibility = View.GONE
                holder.failText.visibility = View.VISIBLE
                val des = AppContextHolder.context.getString(R.string.messgae_send_fail_des)
                val action = AppContextHolder.context.getString(R.string.message_send_fail_action)
                // The span ranges rely on this order, with the description first and then the
                // action, so des.length is the boundary; for a 10-character des and a 4-character
                // action, the grey span covers 0 to 10 and the blue span covers 10 to 14.
                val spStr = des + action
                val builder = SpannableStringBuilder(spStr)
                val color = ForegroundColorSpan(Color.parseColor("#7D000000"))
                builder.setSpan(color, 0, des.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                val actionColor = ForegroundColorSpan(Color.parseColor("#27C4FD"))
                builder.setSpan(
                    actionColor,
                    des.length,
                    des.length + action.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                holder.failText.text = builder
                // Stops the spinner when a message fails while it is still spinning.
                rotateAnimator?.cancel()
            }
            // sending
            2 -> {
                holder.failContainer.visibility = View.GONE
                holder.sendingIcon.visibility = View.VISIBLE
                holder.failText.visibility = View.GONE
                // keep an animation that is already spinning this icon
                if (rotateAnimator?.target == holder.sendingIcon) {
                    val animator = rotateAnimator
                    if (animator == null || animator.isRunning) {
                        return
                    }
                }
                // Otherwise stop any animator still tied to an older view before starting a new
                // one, which turns once per second and repeats.
                rotateAnimator?.cancel()
                rotateAnimator = ObjectAnimator.ofFloat(holder.sendingIcon, "rotation", 0F, 360F).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    duration = 1000
                    start()
                }
            }
            else -> {
                holder.failContainer.visibility = View.GONE
                holder.sendingIcon.visibility = View.GONE
                holder.failText.visibility = View.GONE
                rotateAnimator?.cancel()
            }
        }
    }

    override fun unbind(holder: TextSendHolder) {
        // Cancel before the base unbind so the spinner stops as soon as the holder leaves this
        // item.
        rotateAnimator?.cancel()
        super.unbind(holder)
    }

    class TextSendHolder(itemView: View) : BaseMessageHolder(itemView) {

        val content: EmojiTextView = itemView.findViewById(R.id.text_send_content)!!
        val sendingIcon: ImageView = itemView.findViewById(R.id.text_send_sending)!!
        val failContainer: View = itemView.findViewById(R.id.text_send_fail)!!
        val failText: TextView = itemView.findViewById(R.id.message_send_fail)!!

        init {
            // Set once per holder, since each holder is reused across many items.
            content.showLinks = true
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_click_text_send
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TextSendHolder> {
        return TextSendCreator.CREATOR
    }
}
