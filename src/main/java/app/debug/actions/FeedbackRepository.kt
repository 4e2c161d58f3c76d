package app.debug.actions

import android.util.Log
import app.account.AccountManager
import e.n.c.network.GraphqlResponseParser
import app.resources.strings2.util.CollectionUtils
import app.context.AppContextHolder
import app.sdk.device.id.DeviceInfo

/**
 * Sends a feedback report to the app/reportLog path through the inherited post and returns the raw
 * response string. The report carries the user id, device id, log URL and content. One instance,
 * created by InstanceHolder, is shared through the companion, and requests use an empty default
 * header map.
 */
class FeedbackRepository : GraphqlResponseParser() {
    companion object {
        @JvmStatic
        val instance = InstanceHolder.instance
    }

    override fun defaultHeaders(): Map<String, String> {
        return CollectionUtils.newMap()
    }

    fun sendFeedback(content: String, logUrl: String): String {
        val params = HashMap<String, String>()
        var userId = AccountManager.getInstance().userId
        // A null user id is sent as empty, so the userId key is always present.
        if (userId == null) {
            userId = ""
        }
        params["userId"] = userId
        val token = DeviceInfo.getPrimaryId(AppContextHolder.getContext())
        params["deviceId"] = token
        params["url"] = logUrl
        params["content"] = content
        val result = post("${cachedData}app/reportLog", params)
        Log.i("jdoe", "sendFeedbackRequest:$result")
        return result
    }

    private object InstanceHolder {
        @JvmStatic
        val instance = FeedbackRepository()
    }
}
