package app.debug.actions

import android.os.Looper
import android.os.Process
import app.graphql.ResourceIds
import app.log.ImLogger
import com.zenrodor.colombo.debug.DebugActivity
import com.zenrodor.framework.ui.DrawLineTextView
import e.k.b.d.m.g_2
import e.k.d.i.U
import e.k.d.i.a_2

class AbTestTokenCallback<TResult> (val activity: DebugActivity) : g_2<a_2> {
    override fun a(result: a_2) {
        // Assumes the result is a U; any other type throws ClassCastException.
        val token = (result as U).a

        try {
            ImLogger.debug("ABTest", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, token)
        } catch (e: Exception) {
            println("logd:" + e.message)
        }

        // Stored before the label is set, since the label reads the stored value.
        activity.abTestToken = result.a

        (activity.findCachedViewById(ResourceIds.abtest_token) as DrawLineTextView).text = "abTest token是(点击可复制)：" + activity.abTestToken
    }
}
