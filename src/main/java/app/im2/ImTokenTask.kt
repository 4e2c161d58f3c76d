package app.im2

import app.account.AccountManager
import app.im.IMApi
import chat.im.state.EmptyState
import com.galravan.mdlog.MDLog
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Asks the server for the user's IM token and logs in to IM with it. Without a user or a token
 * the IM state becomes 10 (token failed), which MainViewModel.reconnectIm retries.
 */
class ImTokenTask(private val model: IMModel) : Runnable {
    override fun run() {
        val userId = AccountManager.getInstance().userId
        try {
            val data = IMApi.INSTANCE.fetchImToken()
            val token = JSONObject(data).optString("token")
            if (!userId.isNullOrEmpty() && token.isNotEmpty()) {
                model.login2(userId, token, null)
                return
            }
        } catch (e: Exception) {
            MDLog.printErrStackTrace("imModel", e)
        }
        IMModel.setImState(model, 10)
        EventBus.getDefault().post(EmptyState())
    }
}
