/*
 * Shows an outgoing image message and reflects its send status on the row. bind fills the image,
 * then picks by message.status: a failed send shows the fail icon with a two-coloured hint, a
 * sending message spins sendingView, and any other status hides all three status views. The
 * animator is kept on the item rather than on the holder, so every branch and unbind must cancel
 * or replace it.
 */
package app.chat.message.item

import android.animation.ObjectAnimator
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
import app.recycler.items.ViewHolderFactory
import sg.olaa.chat.R

class ImageSendItem(imMessage: Message2) : BaseMessageItem<ImageSendItem.ImageSendHolder>(imMessage) {

    override fun bind(holder: ImageSendHolder) {
        super.bind(holder)
        ChatMessageViews.fillMessageImage(holder.image, message)
        when (message.status) {
            // send failed
            3 -> {
                holder.failView.visibility = View.VISIBLE
                holder.sendingView.visibility = View.GONE
                holder.failText.visibility = View.VISIBLE
                val des = AppContextHolder.context.getString(R.string.messgae_send_fail_des)
                val action = AppContextHolder.context.getString(R.string.message_send_fail_action)
                // The hint is the description followed directly by the action, with no separator;
                // a 10-character description and a 4-character action give a 14-character string
                // whose spans cover 0 to 10 and 10 to 14.
                val msg = des + action
                val info = SpannableStringBuilder(msg)
                info.setSpan(ForegroundColorSpan(Color.parseColor("#7D000000")), 0, des.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                info.setSpan(ForegroundColorSpan(Color.parseColor("#27C4FD")), des.length, des.length + action.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.failText.text = info
                // Stops any spinner that was started while the message was still sending.
                animator?.cancel()
            }
            // sending
            2 -> {
                holder.failView.visibility = View.GONE
                holder.sendingView.visibility = View.VISIBLE
                holder.failText.visibility = View.GONE
                // keep a rotation that is already running on this view
                if (animator?.target != holder.sendingView || animator?.isRunning == false) {
                    // A new animator is built when none exists (null target is never equal to the
                    // view), when it points at another view after recycling, or when it has
                    // stopped.
                    animator?.cancel()
                    animator = ObjectAnimator.ofFloat(holder.sendingView, "rotation", 0f, 360f)
                    animator?.repeatCount = ObjectAnimator.INFINITE
                    animator?.interpolator = LinearInterpolator()
                    // One full 0 to 360 degree turn takes LOADING_DURATION milliseconds and
                    // repeats forever at constant speed.
                    animator?.duration = LOADING_DURATION.toLong()
                    animator?.start()
                }
            }
            else -> {
                holder.failView.visibility = View.GONE
                holder.sendingView.visibility = View.GONE
                holder.failText.visibility = View.GONE
                animator?.cancel()
            }
        }
    }

    private var animator: ObjectAnimator? = null

    override fun unbind(holder: ImageSendHolder) {
        // Cancelling before the base unbind keeps the endless rotation from running on a detached
        // or reused view.
        animator?.cancel()
        super.unbind(holder)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_image_send
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<ImageSendHolder> {
        return ImageSendHolderCreator.CREATOR
    }

    class ImageSendHolder(v: View) : BaseMessageHolder(v) {
        var image: ImageView = itemView.findViewById(R.id.image_send_content)!!
        var sendingView: ImageView = itemView.findViewById(R.id.image_send_sending)!!
        var failView: View = itemView.findViewById(R.id.image_send_fail)!!
        var failText: TextView = itemView.findViewById(R.id.message_send_fail)!!
    }

    companion object {
        private const val LOADING_DURATION = 1000
    }
}
