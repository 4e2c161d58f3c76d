/*
 * Advances a WaveView by one animation step. It moves the phase, the horizontal shift and every
 * point's x right by speed, and sets each point's y to one of three levels by index. It wraps the
 * phase at cycleWidth, redraws, and reposts itself after 100 ms while updateTask is set.
 */
package app.chat.list

import common.thread.BackgroundExecutor
import com.zenrodor.colombo.chat.view.WaveView

class WaveAnimator(private val waveView: WaveView) : Runnable {
    override fun run() {
        waveView.phase = waveView.phase + waveView.speed
        waveView.shiftX = waveView.shiftX + waveView.speed

        var i = 0
        while (i < waveView.points.size) {
            waveView.points[i].x = waveView.points[i].x + waveView.speed
            // every fourth point alternates between baseline, crest, baseline and trough
            when (i % 4) {
                1 -> waveView.points[i].y = waveView.amplitude + waveView.unitWidth
                3 -> waveView.points[i].y = waveView.amplitude - waveView.unitWidth
                else -> waveView.points[i].y = waveView.amplitude
            }
            ++i
        }

        // For example, with speed 3 and cycleWidth 9, phase goes 3, 6, 9 and then resets to 0
        // along with the points, while shiftX keeps growing.
        if (waveView.phase >= waveView.cycleWidth) {
            waveView.phase = 0f
            waveView.resetPoints()
        }

        waveView.invalidate()
        // The loop stops once updateTask is cleared; each repost is keyed by taskTag.
        if (waveView.updateTask != null) {
            BackgroundExecutor.postDelayed(waveView.taskTag, waveView.updateTask, 100)
        }
    }
}
