/*
 * Takes the instance-ID result from a Firebase success callback and logs its token with the
 * process and thread ids. It then stores the token on the debug activity and shows it in the
 * abtest_token view, labelled as tap-to-copy.
 */
package app.debug.actions

import android.os.Looper
import android.os.Process
import app.graphql.ResourceIds
import app.log.ImLogger
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.framework.ui.DrawLineTextView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult

class AbTestTokenCallback (val activity: DebugActivity) : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(result: InstanceIdResult) {
        val token = result.token

        // A logging failure is caught and printed, so it cannot stop the token from being stored
        // and shown below.
        try {
            ImLogger.debug("ABTest", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, token)
        } catch (e: Exception) {
            println("logd:" + e.message)
        }

        activity.abTestToken = result.token

        (activity.findCachedViewById(ResourceIds.abtest_token) as DrawLineTextView).text = "abTest token是(点击可复制)：" + activity.abTestToken
    }
}
