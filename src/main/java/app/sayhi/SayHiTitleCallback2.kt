/*
 * Handles the GreetingInfoQuery reply. It stores the unread count in GreetHelper.pendingCount,
 * converts each summary node's user fragment to a User and posts the list to the view model's
 * users. It then posts an EmptyMarker on EventBus. totalCount is only logged, and on failure it
 * just logs and leaves users and pendingCount unchanged.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.chat.binder.GreetHelper
import app.util.LogHelper
import app.graphql.GreetingInfoQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import chat.im.state.EmptyMarker
import com.zenrodor.framework.domain.User
import org.greenrobot.eventbus.EventBus

class SayHiTitleCallback2(private val viewModel: SayHiViewModel) : ApiCallback<GreetingInfoQuery.Data>() {
    override fun onSuccess(data: GreetingInfoQuery.Data) {
        try {
            ImLogger.error("SayHiCount", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "onResponse")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
        val summary = data.greetingSummary
        val totalCount = summary.totalCount
        // Written to shared GreetHelper state first and then read back, so the logged unreadCount
        // is the stored value that other GreetHelper readers see.
        GreetHelper.pendingCount = summary.unreadCount
        val unreadCount = GreetHelper.pendingCount
        val users: MutableList<User> = ArrayList()
        val nodes: List<GreetingInfoQuery.GreetingNode>? = summary.nodes
        // Null nodes give an empty list, which is still posted to users.
        if (nodes != null) {
            for (node in nodes) {
                val user = User.convert2User(node.fragments.olaaUser)
                users.add(user)
            }
        }
        val userSize = users.size
        try {
            ImLogger.error("SayHiCount", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "onResponse totalCount:$totalCount,unreadCount:$unreadCount,user size:$userSize")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
        viewModel.users.setValue(users)
        // Posted only on success and only after users has been updated.
        EventBus.getDefault().post(EmptyMarker())
    }

    override fun onFailure(errorCode: Int, message: String?) {
        try {
            ImLogger.error("SayHiCount", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "getSayHiTitleInfo errorCode: $errorCode message: $message")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("loge:"))
        }
    }
}
