/*
 * Sorts the users returned by a flash info query. A user whose relation and parsed TTL pass
 * VallaRiaRepository.checkRelation goes into flashUidSet, and any other user goes into
 * pendingUids. Failures are ignored. After sorting, it logs the set and queues ReportVallaRiaTask
 * when the set holds any uid.
 */
package app.flash.match.request

import android.os.Looper
import android.os.Process
import android.util.Log
import app.net.error.ApiCallback
import app.graphql.VallaRiaInfoQuery
import app.log.ImLogger
import common.thread.BackgroundExecutor as ThreadPoolUtils

class FlashSessionCallback : ApiCallback<VallaRiaInfoQuery.VallaRiaInfoData>() {
    override fun onFailure(code: Int, message: String?) {

    }

    override fun onSuccess(data: VallaRiaInfoQuery.VallaRiaInfoData) {
        // A null list skips the loop but still logs and checks the set, which may keep uids from
        // an earlier response that have not yet been cleared.
        data.flashChatsInfo()?.forEach {
            if (VallaRiaRepository.checkRelation(it.relation(), VallaRiaRepository.parseTtl(it.ttl()))) {
                FlashSessionModel.flashUidSet.add(it.userId())
            } else {
                FlashSessionModel.pendingUids.add(it.userId())
            }
        }
        val msg = "queryFlashInfo flashUidSet:" + FlashSessionModel.flashUidSet
        try {
            ImLogger.instance.i(FlashSessionModel.tag, "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, msg)
        } catch (e: Exception) {
            "logi:" + Log.getStackTraceString(e)
        }
        // ReportVallaRiaTask reads the set when it runs and then queues ClearFlashSessionTask to
        // empty it.
        if (FlashSessionModel.flashUidSet.size > 0) {
            //更新会话状态
            ThreadPoolUtils.execute(2, ReportVallaRiaTask.instance)
        }
    }
}
