/*
 * Renders an outgoing video row: first the thumbnail and duration from the VideoBody, then the
 * delivery state from message.status. One status spins the sending icon with an item-owned
 * animator, another shows a two-colour failure notice, and every other value hides the icon, the
 * notice and the fail view. Every branch but the spinning one cancels the animator, as does
 * unbind, so a row handed to another message stops rotating. VideoSendHolder resolves its views
 * once, and VideoSendHolderFactory.FACTORY creates it.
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
import app.im.model.VideoBody
import app.util.LogHelper
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class VideoSendItem(imMessage: Message2) : BaseMessageItem<VideoSendItem.VideoSendHolder>(imMessage) {
    /**
     * Lives on the item, not the holder, so it can outlast a rebind and be compared against the
     * current holder's icon.
     */
    private var sendingAnimator: ObjectAnimator? = null

    override fun bind(holder: VideoSendHolder) {
        super.bind(holder)
        val content = message.body as? VideoBody
        // A body that is not a VideoBody skips the media views, but the status handling below
        // still runs.
        content?.let {
            ChatMessageViews.loadImageWithPlaceholder(holder.content, it.thumbUrl)
            ChatMessageViews.formatDuration(holder.time, it.mediaTime)
        }
        when (message.status) {
            // 发送中
            2 -> {
                holder.failView.visibility = View.GONE
                holder.sendingIcon.visibility = View.VISIBLE
                holder.failText.visibility = View.GONE
                // Keeps the current animation only if it already targets this icon and is running;
                // returning here skips nothing else, since the when is the method's last
                // statement.
                if (sendingAnimator?.target == holder.sendingIcon && sendingAnimator?.isRunning != false) {
                    // 已经在播放，不用创建新的
                    return
                }
                sendingAnimator?.cancel()
                // Rotates from 0 to 360 degrees every 1000 ms with a linear interpolator, so the
                // spin speed stays constant and repeats until cancelled.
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
                stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#7D000000")), 0, redSpanString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // The action span starts where the description ends: 12 and 4 characters give 0–12
                // and 12–16. The joined string must therefore be the description immediately
                // followed by the action.
                stringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#27C4FD")), redSpanString.length, redSpanString.length + blueSpanString.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.failText.text = stringBuilder
                sendingAnimator?.cancel()
            }

            else -> {
                holder.failView.visibility = View.GONE
                holder.sendingIcon.visibility = View.GONE
                holder.failText.visibility = View.GONE
                sendingAnimator?.cancel()
            }
        }
    }

    override fun unbind(holder: VideoSendHolder) {
        sendingAnimator?.cancel()
        super.unbind(holder)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_video_send
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<VideoSendHolder> {
        return VideoSendHolderFactory.FACTORY
    }

    class VideoSendHolder(itemView: View) : BaseMessageHolder(itemView) {
        val content: ImageView
        private val container: View
        val time: TextView
        val sendingIcon: ImageView
        val failText: TextView
        val failView: View

        fun getContainer(): View {
            return container
        }

        init {
            content = itemView.findViewById(R.id.video_send_content)!!
            container = itemView.findViewById(R.id.video_send_container)!!
            time = itemView.findViewById(R.id.video_send_time)!!
            sendingIcon = itemView.findViewById(R.id.video_send_sending)!!
            failView = itemView.findViewById(R.id.video_send_fail)!!
            failText = itemView.findViewById(R.id.message_send_fail)!!
        }
    }
}
