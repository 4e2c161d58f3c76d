/*
 * Handles the result of the start-match request. Both outcomes are logged with the process, thread
 * and main-thread ids; a logging error is printed, not thrown. A response whose match started sets
 * the presenter helper's status LiveData to true, marks the helper as matching and resets the
 * heartbeat for the presenter's type. A response that did not start and any request failure both
 * go to the presenter's onFailure.
 */
package app.flash.match.request

import android.os.Looper
import android.os.Process
import app.data.model.MatchType
import app.vallaria.VallaRiaManager
import app.vallaria.MatchPresenter
import app.graphql.StartMatchMutation
import app.log.ImLogger
import app.net.error.ApiCallback

/**
 * 开始匹配请求回调
 */
internal class MatchRequestCallback(private val presenter: MatchFailListener,
                                    private val matchInfo: MatchType) : ApiCallback<StartMatchMutation.Data>() {

    override fun onSuccess(data: StartMatchMutation.Data) {
        val message = "开始匹配请求成功：${matchInfo.value}, ${data.match}"
        try {
            ImLogger.log("VallaRiaLog", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logd:" + e.message)
        }
        if (data.match.started) {
            val matchPresenter = presenter as MatchPresenter
            val statusLiveData = matchPresenter.helper.statusLiveData
            // When statusLiveData is null this assignment is skipped, but isMatching and the
            // heartbeat are still set.
            statusLiveData?.value = true
            matchPresenter.helper.isMatching = true
            matchPresenter.helper.resetHeartbeat(matchPresenter.type)
        } else {
            (presenter as MatchPresenter).onFailure()
        }
    }

    override fun onFailure(code: Int, message: String?) {
        val logMessage = "开始匹配请求失败: $code, $message"
        try {
            ImLogger.log("VallaRiaLog", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, logMessage)
        } catch (e: Exception) {
            println("logd:" + e.message)
        }
        (presenter as MatchPresenter).onFailure()
    }

}
