/*
 * Each click runs a new SendTestMessageTask through BackgroundTaskHelper, passing 2 and the
 * activity.
 */
package app.im

import android.view.View
import framework.task.BackgroundTaskHelper
import com.zenrodor.colombo.im.IMTestActivity

class TestSendClickListener(var activity:IMTestActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        BackgroundTaskHelper.execute(2, activity, SendTestMessageTask())
    }

}
