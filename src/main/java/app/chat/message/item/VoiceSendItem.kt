/*
 * Draws a sent voice message row. bind shows the duration in seconds and then, by message status,
 * shows a failure view with two-colour text, a spinning loading icon, or neither. It then drives
 * the playback UI: an SVGA animation held at frame 1, either playing or paused, and a progress bar
 * scaled from the current position to full. Both ObjectAnimators are kept on the item across
 * binds, so rebinding the same holder while they run does not restart them; unbind cancels both.
 */
package app.chat.message.item

import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.chat.im.AudioPlayerManager
import app.im.model.AudioBody
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import c.AppContext
import sg.olaa.chat.R
import kotlin.math.max

class VoiceSendItem(imMessage: Message2) : BaseMessageItem<VoiceSendItem.VoiceSendHolder>(imMessage) {

    /**
     * Each stays null until its state first needs it, and it is replaced only when its target view
     * changed or it has stopped.
     */
    var rotateAnimator: ObjectAnimator? = null
    var scaleAnimator: ObjectAnimator? = null

    override fun createViewHolderFactory(): ViewHolderFactory<VoiceSendHolder> = VoiceSendHolderFactory

    override fun getLayoutRes(): Int = R.layout.item_message_voice_send

    override fun bind(holder: VoiceSendHolder) {
        super.bind(holder)
        val body = message!!.body
        if (body is AudioBody) {
            // Integer division truncates, so 5800 ms shows as 5".
            holder.sendTime.text = (body.mediaTime / 1000).toString() + "\""
        }

        when (message!!.status) {
            3 -> {
                // 发送失败
                holder.failView.visibility = View.VISIBLE
                holder.sendingIcon.visibility = View.GONE
                holder.failText.visibility = View.VISIBLE

                val messgaeSendFailDes = AppContext.getContext().getString(R.string.messgae_send_fail_des)
                val messageSendFailAction = AppContext.getContext().getString(R.string.message_send_fail_action)
                // The text is the description followed by the action, and each half gets its own
                // colour span by character offset. For example, a 10-character description and a
                // 4-character action get spans 0..10 and 10..14.
                val spannableStringBuilder = SpannableStringBuilder(messgaeSendFailDes+messageSendFailAction)
                spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#7D000000")), 0, messgaeSendFailDes.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#27C4FD"))
                spannableStringBuilder.setSpan(colorSpan, messgaeSendFailDes.length, messgaeSendFailDes.length+messageSendFailAction.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.failText.text = spannableStringBuilder

                rotateAnimator?.cancel()
            }
            2 -> {
                // 发送中
                holder.failView.visibility = View.GONE
                holder.sendingIcon.visibility = View.VISIBLE
                holder.failText.visibility = View.GONE
                // A null animator has a null target, which differs from the icon, so the first
                // bind always creates one; after that it restarts only for a new holder or once it
                // has stopped.
                if (rotateAnimator?.target != holder.sendingIcon || rotateAnimator?.isRunning == false) {
                    rotateAnimator?.cancel()
                    rotateAnimator = ObjectAnimator.ofFloat(holder.sendingIcon, "rotation", 0f, 360f)
                    rotateAnimator!!.repeatCount = ObjectAnimator.INFINITE
                    rotateAnimator!!.interpolator = LinearInterpolator()
                    rotateAnimator!!.duration = 1000
                    rotateAnimator!!.start()
                }
            }
            else -> {
                holder.failView.visibility = View.GONE
                holder.sendingIcon.visibility = View.GONE
                holder.failText.visibility = View.GONE
                rotateAnimator?.cancel()
            }
        }

        // 设置svga animation
        holder.svgaAnim.loadSVGAAnimWithListener("vocie_send.svga", 0, null, false)

        val audioPlayerManager = AudioPlayerManager
        val id = message!!.id
        // Playback state comes from the AudioPlayerManager singleton, keyed by message id, so a
        // rebind after playback starts or stops switches this row.
        if (audioPlayerManager.isPlayingMessage(id)) {
            Log.i("test", "isPlaying $id")
            // 播放动画
            holder.svgaAnim.stepToFrame(1, true)

            // 播放进度
            if (scaleAnimator?.target != holder.progressView || scaleAnimator?.isRunning == false) {
                val audioBody = message!!.body as? AudioBody
                if (audioBody != null) {
                    scaleAnimator?.cancel()

                    // 最大播放时常
                    val audioMaxTime = audioBody.mediaTime
                    val audioPosition = AudioPlayerManager.playPosition
                    // 播放位置
                    val playPosition = if (audioPosition > 0 && audioPosition <= audioMaxTime) audioPosition else 0L
                    // 起始比例
                    val startRate = if (audioMaxTime > 0) playPosition * 1f / audioMaxTime else 0f
                    // wait time
                    val waitTime = if (audioMaxTime - 300 > 200) audioMaxTime - 300 else audioMaxTime
                    val playTime = max(waitTime - playPosition, 0L)

                    scaleAnimator = ObjectAnimator.ofFloat(holder.progressView, "scaleX", startRate, 1.0f)
                    scaleAnimator!!.duration = playTime
                    scaleAnimator!!.interpolator = LinearInterpolator()
                    // 显示进度条
                    holder.progressView.visibility = View.VISIBLE
                    // 方向
                    holder.progressView.pivotX = holder.progressView.width.toFloat()
                    scaleAnimator!!.start()
                }
            }
        } else {
            Log.i("test", "isPlaying  stop$id")
            // 暂停
            holder.svgaAnim.stepToFrame(1, false)
            holder.progressView.visibility = View.INVISIBLE
            scaleAnimator?.cancel()
        }
    }

    /**
     * Cancelling stops the animators from running on a holder that leaves this item. The
     * references remain, so the next bind sees them stopped and creates new ones.
     */
    override fun unbind(holder: VoiceSendHolder) {
        rotateAnimator?.cancel()
        scaleAnimator?.cancel()
        super.unbind(holder)
    }

    class VoiceSendHolder(itemView: View) : BaseMessageHolder(itemView) {
        val sendTime: TextView = itemView.findViewById(R.id.voice_send_time)!! // 消息时长
        val sendContainer: View = itemView.findViewById(R.id.voice_send_container)!! // 消息内容
        val sendingIcon: ImageView = itemView.findViewById(R.id.voice_send_sending)!! // loading 动图
        val failView: View = itemView.findViewById(R.id.voice_send_fail)!! // 失败 icon
        val failText: TextView = itemView.findViewById(R.id.message_send_fail)!! // 失败提示
        val svgaAnim: MomoSVGAImageView = itemView.findViewById(R.id.voice_svga_anim)!! // 动画
        val progressView: View = itemView.findViewById(R.id.voice_send_progress)!!
    }

}
