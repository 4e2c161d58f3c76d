/*
 * Each timer tick posts a PageAdvancer to the pager's own thread, sharing the page count read
 * here.
 */
package unnamed

import androidx.viewpager.widget.ViewPager
import java.util.TimerTask
import kotlin.jvm.internal.Ref.ObjectRef

class AutoScrollTask(val pager: ViewPager?) : TimerTask() {
    override fun run() {
        pager?.let { viewPager ->
            val pageCountRef = ObjectRef<Int?>()
            pageCountRef.element = viewPager.adapter?.count
            // No adapter yet: nothing to scroll.
            val count: Int = pageCountRef.element ?: return
            // With zero or one page there is nothing to advance to.
            if (count < 2) return
            viewPager.post(PageAdvancer(pageCountRef, this))
        }
    }
}
