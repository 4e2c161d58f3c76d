/*
 * Shows the bubble for a voice recording in progress. bind starts an SVGA animation whose
 * per-frame listener keeps the time label showing maxDurationMs. It then switches between a normal
 * state and a cancelling state based on the cancelling flag, which is read again on every bind.
 * The normal state shows the hint text, the time and the send background; the cancelling state
 * shows the cancel icon and the cancel background.
 */
package app.chat.message.item

import android.view.View
import android.widget.TextView
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import app.recycler.items.ViewHolderFactory
import com.talvetra.svgaplayer.view.MomoSVGAImageView
import sg.olaa.chat.R

class VoiceRecordingItem : ListItem<VoiceRecordingItem.VoiceRecordingHolder>() {

    // 是否为取消发送状态
    var cancelling: Boolean = false

    /**
     * Defaults to 60000 ms, which SvgaStepListener shows as "00:60".
     */
    var maxDurationMs: Long = 1000 * 60

    override fun createViewHolderFactory(): ViewHolderFactory<VoiceRecordingHolder> = VoiceRecordingHolderFactory

    override fun getLayoutRes(): Int = R.layout.item_message_voice_recording

    override fun bind(holder: VoiceRecordingHolder) {
        // 设置svga animation
        if (!holder.svgaAnim.isAnimating()) {
            holder.svgaAnim.loadSVGAAnimWithListener("vocie_send.svga", 0, SvgaStepListener(this, holder), true)
        }

        if (cancelling) {
            // 显示cancel icon，取消发送按钮
            holder.getInfoView().visibility = View.INVISIBLE
            holder.sendingTime.visibility = View.GONE
            holder.getContainer().setBackgroundResource(R.drawable.bg_message_text_cancel_send)
            holder.cancelIcon.visibility = View.VISIBLE

        } else {
            // 显示松手结束info
            holder.getInfoView().visibility = View.VISIBLE
            holder.sendingTime.visibility = View.VISIBLE
            holder.getContainer().setBackgroundResource(R.drawable.bg_message_text_send)
            holder.cancelIcon.visibility = View.GONE
        }
    }

    /**
     * Leaves the animation and the views as they are; no state is reset here.
     */
    override fun unbind(holder: VoiceRecordingHolder) {
    }

    class VoiceRecordingHolder(itemView: View) : ItemViewHolder(itemView) {

        val sendingTime: TextView = itemView.findViewById(R.id.voice_sending_time)!! // 录音总时长
        val sendingContainer: View = itemView.findViewById(R.id.voice_sending_container)!! // 消息内容
        val svgaAnim: MomoSVGAImageView = itemView.findViewById(R.id.voice_svga_anim)!! // 动画
        val sendingInfo: TextView = itemView.findViewById(R.id.voice_sending_info)!! // 松开手指info
        val cancelIcon: View = itemView.findViewById(R.id.voice_cancel_icon)!! // 取消icon

        fun getInfoView(): TextView {
            return sendingInfo
        }

        fun getContainer(): View {
            return sendingContainer
        }
    }

}
