/*
 * Builds a ChatState for the say-hi chat title from the SayHiQuery result: the reply guide word
 * goes into a new SayHiTitleDetail, and the user fragment is converted with User.convert2User.
 * Every successful response publishes a ChatState to the owner's titleInfo, even when both parts
 * are missing. A failure is only logged.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.graphql.SayHiQuery
import app.log.ImLogger
import app.net.error.ApiCallback
import app.chat.data.ChatState
import app.sayhi.model.SayHiTitleDetail
import app.util.LogHelper
import com.zenrodor.framework.domain.User

class SayHiTitleCallback(val owner: SayHiTitleViewModel) : ApiCallback<SayHiQuery.Data>() {

    override fun onSuccess(data: SayHiQuery.Data) {
        try {
            ImLogger.i("querySayHiTitleInfo", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "querySayHiQuickData onResponse")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logi:"))
        }
        val titleInfo = ChatState()
        // The detail is created before the response is read, so the word assignment through
        // detail?. below has an object to write to; if replyGuide or its word is null, the detail
        // keeps its defaults.
        titleInfo.detail = SayHiTitleDetail()
        data.replyGuide?.let {
            it.word?.let { word -> titleInfo.detail?.word = word }
        }
        data.user?.fragments?.let {
            titleInfo.user = User.convert2User(it.olaaUser)
        }
        owner.titleInfo.value = titleInfo
    }

    override fun onFailure(code: Int, errorMessage: String?) {
        try {
            ImLogger.i("querySayHiTitleInfo", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "querySayHiQuickData onFailure")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("logi:"))
        }
    }
}
