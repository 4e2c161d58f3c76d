/*
 * On each animation frame, sets the recording row's time label to "00:" plus maxDurationMs in
 * whole seconds, so 60000 shows "00:60".
 */
package app.chat.message.item

import com.talvetra.svgaplayer.SVGAAnimListenerAdapter

class SvgaStepListener(val owner: VoiceRecordingItem, val holder: VoiceRecordingItem.VoiceRecordingHolder) : SVGAAnimListenerAdapter() {

    override fun onStep(frame: Int, percentage: Double) {
        holder.sendingTime.text = String.format("%s%s", "00:", (owner.maxDurationMs / 1000).toString())
    }

}
