/*
 * Turns FlashUidEvent posts into background SendVallaRiaTask runs. The object registers itself
 * with EventBus when it is first accessed. On the main thread, it then starts a task for each
 * non-empty uid.
 */
package app.flash.match.request

import app.base.util.thread.ThreadUtils
import flash.model.FlashUidEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object FlashSessionStarter {

    /**
     * Registration happens only when the object is first touched.
     */
    init {
        EventBus.getDefault().register(this)
    }

    fun startVallaRia(uid: String) {
        ThreadUtils.execute(2, SendVallaRiaTask(uid))
    }

    fun reset() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlashUidEvent) {
        event.uid?.let {
            // Null and empty uids are dropped without starting a task.
            if (it.isEmpty()) {
                return
            }
            startVallaRia(it)
        }
    }
}
