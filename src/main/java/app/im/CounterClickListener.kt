/*
 * Each click enqueues the activity's current tabIndex as text and then increments it, so
 * successive clicks enqueue successive values.
 */
package app.im

import android.view.View
import com.zenrodor.colombo.im.IMTestActivity

class CounterClickListener(var activity:IMTestActivity,var processor: LogBatchProcessor):View.OnClickListener {
    override fun onClick(v: View?) {
        processor.enqueue("${activity.tabIndex}")
        activity.tabIndex++
    }


}
