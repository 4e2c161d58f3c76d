/*
 * Routes custom IM messages by an integer event type read from their JSON payload. The body's
 * custom data string is parsed, then "eventType" and "data" are read, and each known type goes to
 * a branch that posts an EventBus event, logs an analytics bundle, stores a preference, updates
 * the shared VallaRiaManager match state or hands work to a background executor. One outer catch
 * handles parse and dispatch failures by logging them and showing a toast, and some branches catch
 * their own. The say-hi helpers turn payloads into MessageHolder events or saved Message2 records.
 * Both logging helpers swallow their own failures so logging cannot stop a dispatch.
 */
package app.im

import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.util.Log
import app.util.StringUtils
import common.thread.BackgroundExecutor
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import app.res.PayManager
import pay.model.PayOrderInfo
import app.account.AccountManager
import app.graphql.AppLifecycleTracker
import app.chat.im.MessageHistoryManager
import app.feed.model2.NoopMarker
import app.vallaria.VallaRiaManager
import flash.model.FlashContentEvent
import flash.model.FlashKey
import flash.model.FlashTarget
import flash.model.FlashUidEvent
import chat.im.batch.PushDialogParser
import chat.im.model.SayHiMessage
import lib.social.client.im.event.NoticeRefreshEvent
import chat.im.state.MessageHolder
import app.data.model.MatchType
import app.data.model.ChatEntrySource as VipEnhanceEntrance
import app.user.model.UserFlags
import app.analytics.AnalyticsTracker
import app.dragsort.GsonUtils
import prefs.user.UserPreferences
import app.im2.IMDatabaseManager
import app.im.model.CustomBody
import app.im.model.Message2
import app.log.ImLogger
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.common.model.domain.FirstAudioReceiveData
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import sg.olaa.chat.R
import common.util.DisplayUtils

class ImMessageReceiver {
    // Event types carried in the "eventType" field of custom IM messages
    val TYPE_KICK_LOGOUT = 103
    val TYPE_SAY_HI = 101
    val TYPE_REPLY_SAY_HI = 102
    val TYPE_USER_AUDIT = 106
    val TYPE_VIP = 107
    val TYPE_FEED_EVENT = 108
    val TYPE_ROBOT_LIKE = 109
    val TYPE_FIRST_AUDIT = 110
    val TYPE_PAYMENT = 111
    val TYPE_FLASH_MATCH = 112
    var TYPE_CUSTOM_EVENT = 113
    var TYPE_MATCH_CANCEL = 114
    var TYPE_SHOW_TOAST = 115
    var TYPE_REMOTE_UID = 116
    var TYPE_NOTIFY = 117
    /**
     * A payload without this field reads as 0, which matches no type, so the message is only
     * logged and nothing else happens.
     */
    val EVENT_TYPE_KEY = "eventType"
    val DATA_KEY = "data"

    /**
     * Types are tested one after another, and the first match handles the message and returns. For
     * example {"eventType":107} gives data "" and posts a UserFlags event.
     */
    fun onReceiveIm(imMessage: Message2) {
        try {
            logInfoTag(getCustomMessageLogInfo(imMessage))
            val body = imMessage.body
            val customBody: CustomBody? = if (body is CustomBody) body else null
            // A message whose body is not a CustomBody, or whose custom data string is null, is
            // dropped here before any JSON parsing.
            val customDataString = customBody?.customDataString ?: return
            val jsonObject = JSONObject(customDataString)
            // Branches that parse data again with JSONObject expect it to hold JSON text. If the
            // field is missing, data is "" and those branches throw into the outer catch.
            var data = jsonObject.optString(DATA_KEY, "")
            val type = jsonObject.optInt(EVENT_TYPE_KEY, 0)
            if (type == TYPE_SAY_HI) {
                handleSayHi(data)
                return
            }
            if (type == TYPE_REPLY_SAY_HI) {
                handleReplySayHi(data)
                return
            }
            if (type == TYPE_KICK_LOGOUT) {
                ToastUtils.show(DisplayUtils.getString(R.string.user_kick_logout), 0, false)
                // The toast is shown first, and then the logout runs.
                AccountManager.getInstance().onLogout(true)
                return
            }
            if (type == TYPE_USER_AUDIT) {
                logDebugTag("imCustom", data)
                // In the foreground the dialog is handled at once. In the background the raw data
                // is kept under "user_audit_type_new" instead.
                if (AppLifecycleTracker.isForeground) {
                    PushDialogParser.handlePushDialog(data)
                } else {
                    UserPreferences.putUserString("user_audit_type_new", data)
                }
                return
            }
            if (type == TYPE_VIP) {
                EventBus.getDefault().post(UserFlags())
                return
            }
            if (type == TYPE_FEED_EVENT) {
                EventBus.getDefault().post(NoopMarker())
                return
            }
            if (type == TYPE_ROBOT_LIKE) {
                logRobotLike(data)
                return
            }
            if (type == TYPE_FIRST_AUDIT) {
                // If Gson yields null, nothing is logged, and the branch still returns.
                val receiveData = GsonUtils.fromJson(data, FirstAudioReceiveData::class.java)
                receiveData?.let { audioData ->
                    val registerAt = "${audioData.registerAt}"
                    val auditAt = "${audioData.auditAt}"
                    val auditTime = "${audioData.auditTime}"
                    val infoDetail = "${audioData.infoDetail}"
                    val bundle = Bundle()
                    bundle.putString("page", "user.audit")
                    bundle.putString("action", "status.first_audit")
                    bundle.putString("first_score", audioData.firstScore)
                    bundle.putString("register_time", registerAt)
                    bundle.putString("audit_time", auditAt)
                    bundle.putString("audit_ts", auditTime)
                    bundle.putString("info_detail", infoDetail)
                    MDLog.e("FirebaseLog", "event:olaa_task params: $bundle", null)
                    AnalyticsTracker.firebaseAnalytics?.logEvent("olaa_task", bundle)
                }
                return
            }
            if (type == TYPE_PAYMENT) {
                // This inner try keeps payment parse failures away from the outer catch and its
                // toast. refreshCommodities runs before parsing, so it happens even when data is
                // not valid JSON.
                try {
                    Log.e("PayClient", "接收im消息 支付成功")
                    PayManager.refreshCommodities()
                    val json1 = JSONObject(data)
                    val productId = json1.optString("productId")
                    val privilegeType = json1.optString("privilegeType")
                    val payOrderInfo = PayOrderInfo()
                    payOrderInfo.productId = productId
                    payOrderInfo.paymentNo = privilegeType
                    // A VIP privilege also posts UserFlags, as TYPE_VIP does, before the order
                    // info event is posted.
                    if (privilegeType == VipEnhanceEntrance.VIP.toString()) {
                        EventBus.getDefault().post(UserFlags())
                    }
                    EventBus.getDefault().post(payOrderInfo)
                } catch (e: Exception) {
                }
                return
            }
            if (type == TYPE_FLASH_MATCH) {
                logDebugTag("VallaRiaLog", "闪聊匹配成功或者失败; $data")
                val json = JSONObject(data)
                val targetId: String = json.optString("targetId")
                val matchType: String = json.optString("matchType")
                val matchId: String = json.optString("matchId")
                var result = json.optString("result")
                val findTime = json.optString("duration")
                val failReason = json.optString("failReason")
                val gender = json.optString("gender")
                val remainCount = json.optInt("remainCount")
                // A result whose matchId differs from the manager's current matchId is ignored
                // completely, and remainCount is not updated either.
                if (matchId != VallaRiaManager.getInstance().matchId) {
                } else {
                    VallaRiaManager.getInstance().remainCount = remainCount
                    if (matchType == MatchType.ACTIVELY_MATCH.value) {
                        val bundle = Bundle()
                        bundle.putString("page", "matching.result")
                        bundle.putString("action", "matching.quickchat")
                        bundle.putString("match_duration", findTime)
                        // The comparison is exact, so "success" or an empty result is logged as a
                        // failure together with failReason.
                        if (result == "SUCCESS") {
                            bundle.putString("match_status", "suc")
                            bundle.putString("item_id", targetId)
                            bundle.putString("item_gender", gender)
                        } else {
                            bundle.putString("match_status", "fail")
                            bundle.putString("fail_msg", failReason)
                        }
                        MDLog.e("FirebaseLog", "event:olaa_task params: $bundle", null)
                        AnalyticsTracker.firebaseAnalytics?.logEvent("olaa_task", bundle)
                    }
                    // Passive matches post a FlashKey with targetId in type and result in id.
                    // Active matches post a FlashTarget and clear isMatching. Any other matchType
                    // posts nothing.
                    if (matchType == MatchType.PASSIVELY_MATCH.value) {
                        val flashKey = FlashKey()
                        flashKey.type = targetId
                        flashKey.id = result
                        EventBus.getDefault().post(flashKey)
                    } else if (matchType == MatchType.ACTIVELY_MATCH.value) {
                        val flashTarget = FlashTarget()
                        flashTarget.uid = targetId
                        flashTarget.name = result
                        EventBus.getDefault().post(flashTarget)
                        VallaRiaManager.getInstance().isMatching = false
                    }
                }
                return
            }
            if (type == TYPE_MATCH_CANCEL) {
                val targetId = JSONObject(data).optString("targetId")
                val flashUidEvent = FlashUidEvent()
                flashUidEvent.uid = targetId
                EventBus.getDefault().post(flashUidEvent)
                return
            }
            if (type == TYPE_CUSTOM_EVENT) {
                // The payload is handled off the calling thread.
                BackgroundExecutor.execute(UidTaskRunnable(data))
                return
            }
            if (type == TYPE_SHOW_TOAST) {
                BackgroundExecutor.execute(CacheFlushTask)
                return
            }
            // This branch has no return because it ends the if/else chain, so nothing runs after
            // it anyway.
            if (type == TYPE_REMOTE_UID) {
                val remoteUid = JSONObject(data).optString("from")
                val flashContentEvent = FlashContentEvent()
                flashContentEvent.content = remoteUid
                EventBus.getDefault().post(flashContentEvent)
            } else if (type == TYPE_NOTIFY) {
                EventBus.getDefault().post(NoticeRefreshEvent())
            }
        } catch (e: Exception) {
            // Any exception the branches do not catch themselves, such as malformed top-level JSON
            // or a data string that JSONObject rejects, ends up here.
            MDLog.printErrStackTrace("imModel", e)
            ToastUtils.show("自定义消息解析错误")
        }
    }

    /**
     * An event is posted only when the payload holds exactly one message. Zero or several messages
     * are logged and dropped. An empty string returns before any logging.
     */
    fun handleSayHi(jsonString: String) {
        if (StringUtils.isEmpty(jsonString)) {
            return
        }
        logInfoTag("receiveSayHiMessage $jsonString")
        val sayHiMessage = GsonUtils.fromJson(jsonString, SayHiMessage::class.java)
        if (sayHiMessage != null && sayHiMessage.messages != null) {
            val messages = sayHiMessage.messages
            if (messages != null && messages.size == 1) {
                sayHiMessage.messages?.let {
                    val messageHolder = MessageHolder()
                    messageHolder.type = 1
                    messageHolder.bean = it[0]
                    EventBus.getDefault().post(messageHolder)
                }
            }
        }
        // If Gson returned null, this logs the text "null".
        logInfoTag("receiveSayHiMessage sayHiMessage:" + sayHiMessage)
    }

    /**
     * Unlike handleSayHi, there is no empty check here. The raw string and this receiver are
     * handed to AutoReplyTask to run through ThreadUtils.
     */
    fun handleReplySayHi(jsonString: String) {
        logInfoTag("replySayHiMessage $jsonString")
        ThreadUtils.execute(2, AutoReplyTask(this, jsonString))
    }

    private fun getCustomMessageLogInfo(customMessage: Message2): String {
        return "receiveCustomIm $customMessage"
    }

    /**
     * Only "TEXT" and "MOMENT" get a CustomBody and a fresh extra map here. For any other type, no
     * map is created by this method.
     */
    fun buildSayHiMessage(
        messagesBean: SayHiMessage.MessagesBean,
        rawData: String?
    ) {
        val message = Message2()
        message.id = messagesBean.id
        message.chatType = 1
        when (messagesBean.type) {
            "TEXT" -> {
                message.messageType = 1
                message.body = CustomBody()
                val map = mutableMapOf<String, String>()
                message.extra = map
                map["raw_type"] = "1000001"
                map["say_hi_text_content"] = messagesBean.content ?: ""
                map[MessageHistoryManager.timeKey] =
                    System.currentTimeMillis().toString() + ""
                // The done marker is stored with its own key name as the value.
                map[MessageHistoryManager.doneKey] = MessageHistoryManager.doneKey
            }

            "MOMENT" -> {
                message.messageType = 1
                message.body = CustomBody()
                val map = mutableMapOf<String, String>()
                message.extra = map
                map["raw_type"] = "1100001"
                // A missing extensions map, or a missing key in it, gives an empty string instead
                // of null.
                map["say_hi_feed_id"] = messagesBean.extensions?.get("id") ?: ""
                map["say_hi_feed_cover_url"] = messagesBean.extensions?.get("thumbUrl") ?: ""
                map["say_hi_feed_text"] = messagesBean.content ?: ""
                map[MessageHistoryManager.timeKey] =
                    System.currentTimeMillis().toString() + ""
                map[MessageHistoryManager.doneKey] = MessageHistoryManager.doneKey
            }
        }
        // The safe call skips this put when extra is null, so the VIP flag needs an extra map to
        // be present.
        message.extra?.put("say_hi_vip", messagesBean.isPrivileged().toString())
        // chatWith is always the other party. If sender 5 is the current user "5", the chat is
        // with the receiver, and otherwise it is with the sender.
        if (messagesBean.senderId.toString() == AccountManager.getInstance().userId) {
            message.chatWith = messagesBean.receiverId.toString()
        } else {
            message.chatWith = messagesBean.senderId.toString()
        }
        message.time = messagesBean.createTime
        message.from = messagesBean.senderId.toString()
        message.to = messagesBean.receiverId.toString()
        IMDatabaseManager.getInstance().saveMessage2(message)
    }

    /**
     * Parse errors are not caught here. When this is called from onReceiveIm, they reach its outer
     * catch.
     */
    fun logRobotLike(jsonString: String?) {
        logInfoTag("logRobotLike $jsonString")
        val jsonObject = JSONObject(jsonString)
        val feedId = jsonObject.optString("feed_id", "")
        val autoId = jsonObject.optString("auto_id", "")
        val itemId = jsonObject.optString("item_id", "")
        val itemGender = jsonObject.optString("item_gender", "")
        val bundle = Bundle()
        bundle.putString("page", "explore.moments")
        bundle.putString("action", "feed.like")
        bundle.putString("auto_id", autoId)
        bundle.putString("item_id", itemId)
        bundle.putString("feed_id", feedId)
        bundle.putString("item_gender", itemGender)
        MDLog.e("FirebaseLog", "event:olaa_task params: $bundle", null)
        AnalyticsTracker.firebaseAnalytics?.logEvent("olaa_task", bundle)
    }

    /**
     * Records the process id, the calling thread's id and the main thread's id with each message,
     * so logs show which thread handled a message.
     */
    private fun logInfoTag(tag: String) {
        try {
            ImLogger.info(
                "imCustom",
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id.toLong(),
                tag
            )
        } catch (e: Exception) {
            // Logging failures are ignored
        }
    }

    /**
     * Same as logInfoTag, but at debug level and under the caller's tag.
     */
    private fun logDebugTag(logTag: String, message: String) {
        try {
            ImLogger.debug(
                logTag,
                "",
                "",
                0,
                Process.myPid(),
                Thread.currentThread().id,
                Looper.getMainLooper().thread.id,
                message
            )
        } catch (e: Exception) {
            // Logging failures are ignored
        }
    }

}
