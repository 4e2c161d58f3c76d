/*
 * Renders an outgoing text bubble and its delivery state in a recycled list row. bind links the
 * text, then switches on message.status. One branch spins the sending icon with an animator kept
 * on the item, another shows a two-colour failure notice, and any other value hides both. The
 * animator is cancelled on every non-spinning branch and in unbind, so a recycled row never keeps
 * rotating. TextSendHolder looks up its views once, and TextSendHolderFactory.FACTORY builds it.
 */
package app.chat.message.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import chat.message.view.ChatMessageViews
import app.context.AppContextHolder
import app.im.model.Message2
import app.im.model.TextBody
import app.util.LogHelper
import app.recycler.items.ViewHolderFactory
import com.zenrodor.colombo.common.emoji.view.EmojiTextView
import sg.olaa.chat.R

class TextSendItem(imMessage: Message2) : BaseMessageItem<TextSendItem.TextSendHolder>(imMessage) {
    /**
     * Held by the item rather than the holder, so a rebind can tell whether the running animation
     * already drives this holder's icon.
     */
    private var sendingAnimator: ObjectAnimator? = null

    override fun bind(holder: TextSendHolder) {
        super.bind(holder)
        val chatBody = message.body as? TextBody
        chatBody?.let {
            ChatMessageViews.linkifyText(holder.content, it.content)
        }
        when (message.status) {
            // 发送中
            2 -> {
                holder.failView.visibility = View.GONE
                holder.sendingIcon.visibility = View.VISIBLE
                holder.failText.visibility = View.GONE
                // Reuses the animation only when it targets this very icon and is running; a null
                // animator fails the target test, so a first bind or a different holder starts a
                // fresh one.
                if (sendingAnimator?.target == holder.sendingIcon && sendingAnimator?.isRunning != false) {
                    // 已经在播放，不用创建新的
                    return
                }
                sendingAnimator?.cancel()
                // One full turn per second, linear and repeated forever, until another status or
                // unbind cancels it.
                sendingAnimator = ObjectAnimator.ofFloat(holder.sendingIcon, "rotation", 0f, 360f)
                sendingAnimator?.repeatCount = ValueAnimator.INFINITE
                sendingAnimator?.interpolator = LinearInterpolator()
                sendingAnimator?.duration = 1000
                sendingAnimator?.start()
            }

            // 发送失败
            3 -> {
                holder.failView.visibility = View.VISIBLE
                holder.sendingIcon.visibility = View.GONE
                holder.failText.visibility = View.VISIBLE
                val redSpanString = AppContextHolder.context.getString(R.string.messgae_send_fail_des)
                val blueSpanString = AppContextHolder.context.getString(R.string.message_send_fail_action)
                val stringBuilder = SpannableStringBuilder(LogHelper.join(redSpanString, blueSpanString))
                // Span ranges come only from the two lengths: a 10-character description and a
                // 4-character action give 0–10 and 10–14, so the joined text must begin with the
                // description directly followed by the action.
                stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#7D000000")), 0, redSpanString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#27C4FD")), redSpanString.length, redSpanString.length + blueSpanString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.failText.text = stringBuilder
                sendingAnimator?.cancel()
            }

            else -> {
                holder.sendingIcon.visibility = View.GONE
                holder.failView.visibility = View.GONE
                holder.failText.visibility = View.GONE
                sendingAnimator?.cancel()
            }
        }
    }

    override fun unbind(holder: TextSendHolder) {
        sendingAnimator?.cancel()
        super.unbind(holder)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_text_send
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<TextSendHolder> {
        return TextSendHolderFactory.FACTORY
    }

    class TextSendHolder(itemView: View) : BaseMessageHolder(itemView) {
        val content: EmojiTextView
        val sendingIcon: ImageView
        val failText: TextView
        val failView: View

        init {
            content = itemView.findViewById(R.id.text_send_content)!!
            content.showLinks = true
            sendingIcon = itemView.findViewById(R.id.text_send_sending)!!
            failView = itemView.findViewById(R.id.text_send_fail)!!
            failText = itemView.findViewById(R.id.message_send_fail)!!
        }
    }
}
