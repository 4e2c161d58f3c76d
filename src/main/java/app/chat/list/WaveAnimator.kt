package app.chat.list

import common.thread.BackgroundExecutor
import com.zenrodor.colombo.chat.view.WaveView

/**
 * Each run advances phase, shift and point x by speed. It then reposts itself every 100 ms for as
 * long as an update task is set.
 */
class WaveAnimator(private val waveView: WaveView) : Runnable {
    override fun run() {
        waveView.setPhase(waveView.getPhase() + waveView.getSpeed())
        waveView.setShiftX(waveView.getShiftX() + waveView.getSpeed())

        var i = 0
        while (i < waveView.getPoints().size) {
            waveView.getPoints()[i].x = waveView.getPoints()[i].x + waveView.getSpeed()
            // every fourth point alternates between baseline, crest, baseline and trough
            when (i % 4) {
                1 -> waveView.getPoints()[i].y = waveView.getAmplitude() + waveView.getUnitWidth()
                3 -> waveView.getPoints()[i].y = waveView.getAmplitude() - waveView.getUnitWidth()
                else -> waveView.getPoints()[i].y = waveView.getAmplitude()
            }
            ++i
        }

        // Wraps phase once it reaches a full cycle width and resets the points, so x values do not
        // grow without limit.
        if (waveView.getPhase() >= waveView.getCycleWidth()) {
            waveView.setPhase(0f)
            waveView.resetPoints()
        }

        waveView.invalidate()
        // Clearing the update task stops the loop after the current frame.
        if (waveView.getUpdateTask() != null) {
            BackgroundExecutor.postDelayed(waveView.tagOf(), waveView.getUpdateTask(), 100)
        }
    }
}
