/*
 * Runs one ProgressTimer tick: sets the current segment's progress to tickCount over maxTicks of
 * its max, and moves to a fresh segment at the last tick. After redrawing, it reposts itself after
 * the timer's delay until the count passes maxTicks, and then resets the timer.
 */
package app.photo

import com.zenrodor.colombo.common.ui.SegmentedProgressBar

internal class ProgressTick(private val timer: ProgressTimer) : Runnable {
    override fun run() {
        val target = timer.listener!! as SegmentedProgressBarTarget
        val tickCount = timer.tickCount
        val maxTicks = timer.maxTicks
        val max = SegmentedProgressBar.getSegmentMax(target.progressBar)
        // Integer maths: a max of 100 at tick 3 of 10 gives 30; maxTicks must be above zero.
        SegmentedProgressBar.setSegmentProgress(target.progressBar, max * tickCount / maxTicks)
        if (maxTicks <= tickCount) {
            SegmentedProgressBar.setCurrentSegment(target.progressBar, SegmentedProgressBar.getCurrentSegment(target.progressBar) + 1)
            SegmentedProgressBar.setSegmentProgress(target.progressBar, 0)
        }
        target.progressBar.invalidate()
        timer.tickCount++
        if (timer.tickCount <= timer.maxTicks) {
            timer.handler.postDelayed(this, timer.delay)
        } else {
            timer.reset()
        }
    }
}
