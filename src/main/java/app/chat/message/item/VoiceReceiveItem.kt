/*
 * Fills an incoming voice row. bind prints the clip length in whole seconds. bindData, fed with
 * ChatEventData, sets the online tag and avatar, drives a playback progress bar and shows or hides
 * the unread dot. The progress animator lives on the item and is checked against
 * AudioPlayerManager on each bindData call, so a row scrolled back into view while its clip plays
 * resumes from the player's current position. unbind cancels it.
 */
package app.chat.message.item

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.chat.data.ChatEventData
import app.chat.im.AudioPlayerManager
import chat.message.view.ChatMessageViews
import app.im.model.AudioBody
import app.im.model.Message2
import app.recycler.items.ViewHolderFactory
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import sg.olaa.chat.R

// 语音接收的消息
class VoiceReceiveItem(imMessage: Message2) : BaseMessageItem<VoiceReceiveItem.VoiceReceiveHolder>(imMessage) {

    private var progressAnimator: ObjectAnimator? = null

    override fun bind(holder: VoiceReceiveHolder) {
        super.bind(holder)
        val content = message.body as? AudioBody
        content?.let {
            // Integer division truncates: a mediaTime of 4500 shows 4".
            holder.time.text = "${it.mediaTime / 1000}\""
        }
    }

    override fun bindData(holder: VoiceReceiveHolder, data: ChatEventData?) {
        ChatMessageViews.bindOnlineTag(holder.onlineStatus, data)
        ChatMessageViews.loadAvatarImage(holder.portrait, data, shouldRefresh)

        // The SVGA file is reloaded on every bindData call, before stepToFrame below picks a
        // frame.
        holder.svgaAnim.loadSVGAAnimWithListener("voice_receive.svga", 0, null, false)

        if (AudioPlayerManager.isPlayingMessage(message.id)) {
            val content = message.body as? AudioBody
            content?.let {
                holder.svgaAnim.stepToFrame(1, true)
                // 在动画时间范围内，不重复执行
                if ((progressAnimator?.target == holder.progressView) && progressAnimator?.isRunning != false) {
                    // return@let leaves only the let block, so the unread status below is still
                    // updated.
                    return@let
                }
                progressAnimator?.cancel()              // 取消之前进度动画
                var position = AudioPlayerManager.playPosition
                // A position outside 1..mediaTime is treated as the start of the clip.
                if (position <= 0 || position > it.mediaTime) {               // 已播放长度
                    position = 0
                }
                // 已播放比例，作为进度条起点
                val totalProgress = if (it.mediaTime > 0) position / it.mediaTime.toFloat() else 0.toFloat()
                progressAnimator = ObjectAnimator.ofFloat(holder.progressView, "scaleX", totalProgress, 1f)
                // Clips longer than 500 ms finish the bar 300 ms early. Continuing the example,
                // 5000 gives 4700, and subtracting the 2000 already played leaves a 2700 ms
                // animation; a negative result is clamped to 0.
                val realDuration = if (it.mediaTime - 300 > 200) it.mediaTime - 300 else it.mediaTime
                val duration = realDuration - position
                progressAnimator?.duration = if (duration >= 0) duration else 0
                progressAnimator?.interpolator = LinearInterpolator()
                holder.progressView.visibility = View.VISIBLE
                // Pivot at the left edge so the bar grows rightward as scaleX rises.
                holder.progressView.pivotX = 0f
                progressAnimator?.start()
            }
        } else {
            holder.svgaAnim.stepToFrame(1, false)
            holder.progressView.visibility = View.INVISIBLE
            progressAnimator?.cancel()
        }

        // 未读状态 '0'表示未读
        val status = message.extra?.get("status")
        // Only the exact string "0" shows the dot; a missing key or any other value hides it.
        if (status == null) {
            holder.unreadView.visibility = View.GONE
        }
        if (status != null && status == "0") {
            holder.unreadView.visibility = View.VISIBLE
        } else {
            holder.unreadView.visibility = View.GONE
        }
    }

    override fun unbind(holder: VoiceReceiveHolder) {
        progressAnimator?.cancel()
        super.unbind(holder)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_message_vocie_receive
    }

    override fun createViewHolderFactory(): ViewHolderFactory.ViewHolderCreator<VoiceReceiveHolder> {
        return VoiceReceiveHolderFactory.FACTORY
    }

    class VoiceReceiveHolder(itemView: View) : BaseMessageHolder(itemView) {
        val container: View
        val portrait: ImageView
        val time: TextView
        val onlineStatus: View
        val portraitParent: View
        val svgaAnim: MomoSVGAImageView
        val progressView: View
        val unreadView: View

        init {
            container = itemView.findViewById(R.id.voice_receive_container)!!
            portrait = itemView.findViewById(R.id.voice_receive_portrait)!!
            time = itemView.findViewById(R.id.voice_receive_time)!!
            onlineStatus = itemView.findViewById(R.id.chat_online_status_tag)!!
            portraitParent = itemView.findViewById(R.id.chat_voice_portrait_parent)!!
            svgaAnim = itemView.findViewById(R.id.voice_svga_anim)!!
            progressView = itemView.findViewById(R.id.voice_receive_progress)!!
            unreadView = itemView.findViewById(R.id.voice_receive_unread)!!
        }
    }
}
