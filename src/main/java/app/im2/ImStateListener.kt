/*
 * Reacts to SDK connection state changes for the InitCallback it was built with. Each change is
 * logged, stored into that callback's IMModel via setImState, appended to AppLog, and then handled
 * by state: 1 shows a connected toast, 2 (auth failure) and 3 (kicked) log the reason, show a
 * message and log the account out. Every call that passes the null check ends by posting an
 * EmptyState event on the default EventBus, after the state has been stored.
 */
package app.im2

import android.os.Looper
import android.os.Process
import android.util.Log
import app.account.AccountManager
import app.log.ImLogger
import app.im.InitCallback
import chat.im.state.EmptyState
import app.log2.AppLog
import com.galravan.photon.im.PhotonIMClient
import base.util.ToastUtils
import sg.olaa.chat.R

class ImStateListener(private val target: InitCallback?) : PhotonIMClient.PhotonIMStateListener {

    override fun onStateChange(state: Int, code: Int, msg: String) {
        // A null target makes every state change do nothing, including the EventBus post.
        val callback = (target ?: return) as InitCallback
        val stateMessage = "onStateChange state:" + IMStateStrings.getStateText(state) + ",code:" + code + ",msg:" + msg
        try {
            ImLogger.log(
                "imModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                Looper.getMainLooper().thread.id, stateMessage
            )
        } catch (e: Exception) {
            Log.e("imModel", "logi:" + e.message)
        }
        // Stored before any toast or logout runs, so the state is already current when those calls
        // and the EventBus post happen.
        IMModel.setImState(callback.imModel, state)
        AppLog.getInstance().append(
            "IM状态发生变化-->onStateChange state: state: " + state + ",code: "
                    + code + ",msg: " + msg
        )
        // Any other state is only logged, stored and posted; no toast is shown.
        when (state) {
            1 -> ToastUtils.show("im 连接成功")
            2 -> {
                val authFailedMessage = "onStateChange 鉴权失败，回到登录页面, $state"
                try {
                    ImLogger.log(
                        "imModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, authFailedMessage
                    )
                } catch (e: Exception) {
                    Log.e("imModel", "logi:" + e.message)
                }
                ToastUtils.show(R.string.im_state_auth_failed, false)
                // Auth failure and kick both pass true to onLogout; the two branches differ only
                // in log text and toast resource.
                AccountManager.getInstance().onLogout(true)
            }
            3 -> {
                val kickedMessage = "onStateChange 被踢，回到登录页面, $state"
                try {
                    ImLogger.log(
                        "imModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, kickedMessage
                    )
                } catch (e: Exception) {
                    Log.e("imModel", "logi:" + e.message)
                }
                ToastUtils.show(R.string.user_kick_logout, false)
                AccountManager.getInstance().onLogout(true)
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(EmptyState())
    }

}
