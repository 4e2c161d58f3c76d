/*
 * Handles the result of the quick say-hi query started by SayHiQuickViewModel. On success it logs
 * the returned fields, copies them into a new GreetingData and publishes it to the owner's
 * quickData. A failure is only logged, and quickData keeps its previous value. Each logging call
 * sits in its own try/catch, so a logging error never stops the callback.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.graphql.GetQuickSayHiQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import app.sayhi.model.GreetingData
import app.util.LogHelper

class SayHiQuickDataCallback(val owner: SayHiQuickViewModel) : ApiCallback<GetQuickSayHiQuery.Data>() {

    override fun onSuccess(data: GetQuickSayHiQuery.Data) {
        val message = "querySayHiQuickData onResponse id:" + data.quickSayhiWord?.id() +
                ",btn:" + data.quickSayhiWord?.buttonWord() +
                ",word" + data.quickSayhiWord?.word()
        try {
            ImLogger.i("querySayHiQuickData", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logi:"))
        }
        val quickData = GreetingData()
        data.quickSayhiWord?.let {
            it.buttonWord()?.let { btn -> quickData.buttonWord = btn }
            it.word()?.let { word -> quickData.word = word }
            it.id()?.let { id -> quickData.id = id }
        }
        // The greeting is published only when both id and word are non-empty; a missing buttonWord
        // does not block it.
        if (quickData.id.isNotEmpty() && quickData.word.isNotEmpty())
            owner.quickData.value = quickData
    }

    override fun onFailure(code: Int, errorMessage: String?) {
        try {
            ImLogger.i("querySayHiQuickData", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "querySayHiQuickData onFailure")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logi:"))
        }
    }
}
