/*
 * While the wave view is running, each run adds one circle and posts the view's createCircle
 * runnable after speed milliseconds.
 */
package app.record

import com.zenrodor.colombo.chat.widget.WaveView

/**
 * 文件描述: 音量光波(圆圈)刷新任务
 */
class WaveRefreshTask(private val view: WaveView) : Runnable {

    override fun run() {
        if (view.running) {
            view.addCircle()
            view.postDelayed(view.createCircle, view.speed.toLong())
        }
    }

}
