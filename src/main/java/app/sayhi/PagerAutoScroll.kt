package app.sayhi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenrodor.colombo.chat.widget.CustomDurationViewPager

/**
 * Moves the pager on by one page every [delayMillis] until the owner is destroyed;
 * PagerPageListener wraps it back to the first page.
 */
fun CustomDurationViewPager.runWithDelay(delayMillis: Long, owner: LifecycleOwner) {
    val pager = this
    postDelayed(object : Runnable {
        override fun run() {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
            pager.currentItem = pager.currentItem + 1
            pager.postDelayed(this, delayMillis)
        }
    }, delayMillis)
}
