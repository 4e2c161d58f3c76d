/*
 * Watches send states for a message with to "10002" and status 4. When the view model is cleared
 * in a chat whose uid is "10002" after such a message, it submits feedback at most once. init
 * registers with EventBus, onMessageEvent sets replyReceived, and onCleared unregisters before
 * calling submitFeedback. submitFeedback maps source to "POPUP" or "HELP" and reads the stored
 * "feedback_reply" time. It hands a SendFeedbackTask to BackgroundTaskHelper only when the day
 * offset is at least 3.
 */
package app.sayhi

import android.os.Looper
import android.os.Process
import app.util.LogHelper
import app.feedback.FeedbackModel
import app.chat.im.FeedbackCallback as SendFeedbackTask
import app.log.ImLogger
import app.media.util.MediaUtils
import prefs.user.UserPreferences
import app.util.StringUtils
import framework.task.BackgroundTaskHelper
import e.n.c.cement.viewmodel.BaseViewModel
import chat.im.state.SendState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFeedbackViewModel : BaseViewModel() {
    /**
     * Set only by onMessageEvent and never reset; it is read in onCleared.
     */
    private var replyReceived = false
    /**
     * Makes submitFeedback one-shot per instance, and it is set even when nothing was dispatched.
     */
    private var feedbackSubmitted = false
    private var chatUid: String = ""
    private var source: String = ""
    init {
        EventBus.getDefault().register(this)
    }

    fun setChatUid(chatUid: String) {
        try {
            ImLogger.info("ChatFeedbackViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "setChatUid: $chatUid")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logi:"))
        }
        this.chatUid = chatUid
    }

    fun setSource(source: String) {
        this.source = source
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        // Both conditions must hold: a matching message seen while this view model holds a
        // different chat uid triggers nothing.
        if (replyReceived && chatUid == "10002") {
            submitFeedback()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SendState) {
        val message = event.message
        if (message != null && message.to == "10002" && message.status == 4) {
            replyReceived = true
        }
    }

    fun submitFeedback() {
        try {
            ImLogger.info("ChatFeedbackViewModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "sendInputEnd")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logi:"))
        }
        if (feedbackSubmitted) {
            return
        }
        // Any source other than "evaluate_dialog", including the empty default, becomes "HELP".
        val source = if (source == "evaluate_dialog") "POPUP" else "HELP"
        val uid = chatUid
        try {
            ImLogger.info("FeedbackModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "sendFeedbackEnd")
        } catch (e: Exception) {
            LogHelper.logException(e, StringBuilder("logi:"))
        }
        if (uid == "10002" && !StringUtils.isEmpty(source)) {
            val lastReplyTime = UserPreferences.getUserLong("feedback_reply", 0L)
            val offset = MediaUtils.daysBetween(System.currentTimeMillis(), lastReplyTime)
            try {
                ImLogger.info("FeedbackModel", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, "canSend offset:$offset")
            } catch (e: Exception) {
                LogHelper.logException(e, StringBuilder("logi:"))
            }
            // For example, an offset of 2 dispatches nothing. Because the flag is still set below,
            // later calls on this instance will not retry.
            if (offset >= 3) {
                BackgroundTaskHelper.execute(2, FeedbackModel.hashCode(), SendFeedbackTask(source))
            }
        }
        feedbackSubmitted = true
    }
}
