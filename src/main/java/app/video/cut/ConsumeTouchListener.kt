package app.video.cut

import android.view.MotionEvent
import android.view.View

/**
 * 触摸事件消费监听器。
 *
 * 消费触摸事件，用于停止事件传播。
 * 常用于阻止在视图上的触摸事件向下传递。
 */
object ConsumeTouchListener : View.OnTouchListener {

    /**
     * 触摸事件回调。
     *
     * 消费所有触摸事件，返回 true。
     *
     * @param view 触摸的视图
     * @param event 触摸事件
     * @return 始终返回 true，表示事件已消费
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returning true for every action stops the view's own touch handling and keeps the event
        // from its parent.
        return true
    }
}
