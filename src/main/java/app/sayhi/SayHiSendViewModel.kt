/*
 * Sends a say-hi message to the uid given through setUid, as a reply to a moment when feedId is
 * non-empty and as plain text otherwise. The sending flag keeps sends from overlapping: it is set
 * just before enqueueing and cleared by SayHiSendCallback on both success and failure. setUid has
 * to be called first, otherwise sendSayHiContent logs and returns without sending. The result
 * reaches observers only through remainTimes, which the callback sets.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import androidx.lifecycle.MutableLiveData
import e.n.c.cement.viewmodel.BaseViewModel
import app.data.model.ContentRequest
import app.data.model.ContentType2
import app.graphql.SendSayHiV2Mutation
import app.log.ImLogger
import e.n.c.network.ApolloClientUtils
import app.util.LogHelper
import app.util.StringUtils
import common.thread.BackgroundExecutor
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloMutationCall
import e.b.a.a.f_2 as Input
import e.b.a.c.a_2

class SayHiSendViewModel : BaseViewModel() {

    private var uid: String? = null
    /**
     * Public because SayHiSendCallback clears it when the mutation finishes.
     */
    var sending = false

    private var sendDisposable: e.b.a.e.i_2<SendSayHiV2Mutation.Data>? = null
    val remainTimes = MutableLiveData<Int>()

    fun getUid(): String? = uid

    fun setUid(uid: String) {
        this.uid = uid
    }

    override fun onCleared() {
        sendDisposable?.cancel()
    }

    fun sendSayHiContent(content: String, feedId: String) {
        try {
            ImLogger.e("SayHiSend", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "sendSayHiContent: $content,feedId:$feedId")
        } catch (e: Exception) {
            LogHelper.logException(e, LogHelper.newBuilder("loge:"))
        }
        // A tap made while a send is pending is dropped rather than queued.
        if (sending || StringUtils.isEmpty(uid)) {
            try {
                ImLogger.d("SayHiSend", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, "sending or uid is empty,isSending:$sending,uid:$uid")
            } catch (e: Exception) {
                LogHelper.logException(e, LogHelper.newBuilder("logd:"))
            }
            return
        }
        // A non-empty feedId sends MOMENT content with the feed id as a present input; an empty
        // feedId ("") sends TEXT with an absent input.
        val sayHiContentRequest = if (feedId.isNotEmpty()) {
            ContentRequest(content, ContentType2.MOMENT, Input.a(feedId))
        } else {
            ContentRequest(content, ContentType2.TEXT, Input.absent())
        }
        sendDisposable?.cancel()
        sendDisposable = ApolloClientUtils.getInstance().apolloClient
                .mutate<SendSayHiV2Mutation.Data>(SendSayHiV2Mutation
                        .builder()
                        .uid(uid!!)
                        .sayHiContent(sayHiContentRequest)
                        .build())
                .a(a_2.a)
        // Set only after the call has been built and just before it is enqueued.
        sending = true
        sendDisposable?.enqueue(ApolloCallback(SayHiSendCallback(this), BackgroundExecutor.getInstance()))
    }
}
