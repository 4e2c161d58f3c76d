/*
 * Fetches chat history from the GraphQL server, turns the server records into Message2 objects and
 * queues them for storage. loadHistory pulls up to PAGE_SIZE records for one chat, while
 * loadHistories asks in a single query for the newest record of each numeric uid. Both enqueue
 * network-only Apollo calls whose callbacks run on the background callback executor. buildMessages
 * maps each record to a typed body and filters the result, and submitSaveTask hands that list to
 * SaveMessagesTask, which writes timeKey and doneKey into the session extras. The object also
 * listens on EventBus for login failures.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import android.util.Base64
import android.util.Log
import common.thread.BackgroundExecutor
import app.base.util.thread.ThreadUtils
import app.util.LogHelper
import app.account.AccountManager
import app.login.model.LoginRequest
import app.graphql.ChatHistoryQuery
import app.graphql.GetChatHistoriesQuery
import app.bridge.ChatHistory
import app.data.model.PullRequest
import chat.im.batch.ChatGlobals
import chat.im.state.ToggleState
import app.im2.IMModel
import app.im.model.AudioBody
import app.im.model.CustomBody
import app.im.model.ImageBody
import app.im.model.Message2
import app.im.model.TextBody
import app.im.model.VideoBody
import e.n.c.network.ApolloClientUtils
import app.log.ImLogger
import com.apollographql.apollo.ApolloCallback
import e.b.a.a.f_2
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.galravan.mdlog.MDLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Manager load message history from server
 * Also responsible for save message on database
 */
object MessageHistoryManager {

      /**
       * - Time key for update message time
       */
      var timeKey: String = "update_message_time"
            /**
             * Only this object can reassign it; SaveMessagesTask uses it as the session extra key
             * holding the time of the last saved batch message.
             */
            private set

      /**
       * - Done key for update message done
       */
      var doneKey: String = "update_message_done"
            /**
             * SaveMessagesTask writes this key, with its own name as the value, only for saves
             * flagged notifyDone.
             */
            private set

      /**
       * Page size pull from remote
       */
      const val PAGE_SIZE = 50

      /**
       * Runs on first access of the object, so the LoginRequest subscription exists only once
       * something has touched MessageHistoryManager; nothing in this object unregisters it.
       */
      init {
            EventBus.getDefault().register(this)
            timeKey = "update_message_time"
            doneKey = "update_message_done"
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onMessageEvent(event: LoginRequest) {
            // Only errorCode 2 is handled: it logs an offline marker and flags the session as
            // expired through ChatGlobals, and every other code is ignored.
            if (event.errorCode == 2) {
                // A logging failure is caught here so it cannot stop setSessionExpired from
                // running.
                try {
                      ImLogger.i(
                            "imModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                            Looper.getMainLooper().thread.id, "offline"
                      )
                } catch (e: Exception) {
                      LogHelper.printError(e, LogHelper.newBuilder("logi:"))
                }
                ChatGlobals.setSessionExpired(true)
            }
      }

      /**
       * Requests one page of history for uid and returns at once. A lastMsgTime of 0 sends no time
       * value, and any other value is sent as its decimal string, so 12345 becomes "12345". The
       * response goes to MessageHistorySingleCallback(uid) on the background callback executor.
       */
      fun loadHistory(uid: String, lastMsgTime: Long) {
            val logMessage = "getMessageHistory uid:" + uid + ",time" + lastMsgTime
            try {
                  ImLogger.i(
                        "imChatView", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, logMessage
                  )
            } catch (e: Exception) {
                  LogHelper.printError(e, LogHelper.newBuilder("logi:"))
            }

            val lastTime: f_2<String> =
                  f_2.fromNullable(if (lastMsgTime != 0L) lastMsgTime.toString() else null)

            val param = PullRequest(uid, lastTime, PAGE_SIZE)

            // NETWORK_ONLY skips the Apollo cache, so every call goes to the server.
            ApolloClientUtils.getInstance().apolloClient
                  .query(ChatHistoryQuery(param) as Query<Operation.Data, ChatHistoryQuery.Data, Operation.Variables>)
                  .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                  .enqueue(ApolloCallback(MessageHistorySingleCallback(uid), BackgroundExecutor.callbackExecutor()))
      }

      /**
       * Asks for one record per uid (page size 1) in a single GetChatHistoriesQuery. An empty list
       * is logged and then returns without sending a request.
       */
      fun loadHistories(uids: List<String>) {
            val logMessage = "getMessageHistories uids:" + uids
            try {
                  ImLogger.i(
                        "imChatView", "", "", 0, Process.myPid(), Thread.currentThread().id,
                        Looper.getMainLooper().thread.id, logMessage
                  )
            } catch (e: Exception) {
                  LogHelper.printError(e, LogHelper.newBuilder("logi:"))
            }

            if (uids.isEmpty()) {
                  return
            }

            val queryParams: MutableList<PullRequest> = mutableListOf()
            for (uid: String in uids) {
                  try {
                        // The uid is parsed only to check that it is numeric. "42" is kept, while
                        // "abc" throws, is logged as illegal and is skipped, and the query is sent
                        // with the remaining entries.
                        uid.toLong()
                        val param = PullRequest(uid, f_2.absent<String>(), 1)
                        queryParams.add(param)
                  } catch (e: Exception) {
                        val errorMessage = "getMessageHistories uid illegal,uid:" + uid
                        try {
                              ImLogger.e(
                                    "imChatView", "", "", 0, Process.myPid(), Thread.currentThread().id,
                                    Looper.getMainLooper().thread.id, errorMessage
                              )
                        } catch (logError: Exception) {
                              LogHelper.printError(logError, LogHelper.newBuilder("loge:"))
                        }
                  }
            }

            ApolloClientUtils.getInstance().apolloClient
                  .query(GetChatHistoriesQuery(queryParams) as Query<Operation.Data, GetChatHistoriesQuery.GetChatHistoriesData, Operation.Variables>)
                  .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                  .enqueue(ApolloCallback(MessageHistoryCallback(), BackgroundExecutor.callbackExecutor()))
      }

      /**
       * Parse the message list from data to Message2 list
       * @param messageData Message list need ot be parse
       * @return Message2 list
       */
      fun buildMessages(messageData: List<ChatHistory.Record>?): MutableList<Message2> {
            // Null input gives an empty list; otherwise each record becomes at most one Message2,
            // kept in input order.
            val messages: MutableList<Message2> = mutableListOf()

            messageData?.forEach {
                  Log.i("test","it:"+it)
                  val msg = Message2()

                  msg.id = it.id
                  msg.from = it.fr
                  msg.to = it.to

                  if (it.messageType == "10") {
                        // Records with messageType "10" get chatType 1; any other value leaves
                        // chatType at the Message2 default.
                        msg.chatType = 1
                  }

                  try {
                        // A time that is not a valid long, such as "abc", is logged and stored as
                        // 0, so one bad record does not fail the whole batch.
                        msg.time = it.time.toLong()
                  } catch (e: Exception) {
                        MDLog.printErrStackTrace("imChatView", e)
                        msg.time = 0
                  }

                  // Records without data skip all type and body mapping below.
                  it.data?.let { variousData ->
                        when (variousData.dataType) {
                              "SAYHI" -> {
                                    // Greetings get messageType 1 and no body; their content goes
                                    // into msg.extra, where raw_type tells text greetings apart
                                    // from moment greetings.
                                    msg.messageType = 1
                                    when (variousData.greetingType) {
                                          "TEXT" -> {
                                                val extra: MutableMap<String, String> = mutableMapOf()
                                                msg.extra = extra
                                                extra["raw_type"] = "1000001"

                                                (variousData.reference as? ChatHistory.AsGreetingTextInfo)?.let {
                                                            // If reference is not text info, say_hi_text_content
                                                            // is not set, and a null text is stored as an empty
                                                            // value.
                                                            extra["say_hi_text_content"] = it.text ?: ""
                                                      }
                                                extra["say_hi_vip"] = variousData.isPrivileged.toString()
                                          }

                                          "MOMENT" -> {
                                                val extra: MutableMap<String, String> = mutableMapOf()
                                                msg.extra = extra

                                                (variousData.reference as? ChatHistory.AsGreetingMomentInfo)?.let {
                                                            extra["say_hi_feed_id"] = it.id
                                                            extra["say_hi_feed_cover_url"] = it.thumbUrl
                                                            extra["say_hi_feed_text"] = variousData.text ?: ""
                                                            extra["say_hi_vip"] =
                                                                  variousData.isPrivileged.toString()
                                                      }
                                                extra["raw_type"] = "1100001"
                                          }
                                          else -> {
                                                msg.messageType = 0
                                          }
                                    }
                              }

                              // Custom message
                              "301" -> {
                                    msg.messageType = 0
                                    val customBody = CustomBody()
                                    variousData.arg1?.let { customBody.customArg1 = it.toInt() }
                                    variousData.arg2?.let { customBody.customArg2 = it.toInt() }

                                    // Flag 0 is Base64.DEFAULT. The decoded bytes are also kept as
                                    // a string, which Kotlin's String(ByteArray) decodes as UTF-8.
                                    customBody.customData = Base64.decode(variousData.data, 0)
                                    customBody.customData?.let {
                                          customBody.customDataString = String(it)
                                    }
                                    msg.body = customBody
                              }

                              // Text message
                              "302" -> {
                                    msg.messageType = 2
                                    val textBody = TextBody()
                                    textBody.content = variousData.text
                                    msg.body = textBody
                              }

                              // Image message
                              "303" -> {
                                    msg.messageType = 3
                                    val imageBody = ImageBody()
                                    msg.body = imageBody
                                    // Only a non-null ratio overwrites the body's default.
                                    variousData.whRatio?.let { imageBody.whRatio = it }
                                    imageBody.fileUrl = variousData.url
                                    imageBody.thumbUrl = variousData.thumbUrl
                              }

                              // Audio message
                              "304" -> {
                                    msg.messageType = 4
                                    val audioBody = AudioBody()
                                    msg.body = audioBody
                                    audioBody.fileUrl = variousData.url
                                    // Durations of 0 or below are ignored and leave mediaTime at
                                    // the body default; for example, audioTime 7 sets mediaTime to
                                    // 7.
                                    variousData.audioTime?.apply {
                                          if (this > 0) {
                                                audioBody.mediaTime = this.toLong()
                                          }
                                    }
                              }

                              // Video message
                              "305" -> {
                                    msg.messageType = 5
                                    val videoBody = VideoBody()
                                    msg.body = videoBody
                                    videoBody.fileUrl = variousData.url
                                    variousData.whRatio?.let { videoBody.whRatio = it }
                                    // Follows the audio rule: only a positive videoTime is copied.
                                    variousData.videoTime?.apply {
                                          if (this > 0) {
                                                videoBody.mediaTime = this.toLong()
                                          }
                                    }
                                    videoBody.thumbUrl = variousData.coverUrl
                              }

                              else -> {
                                    msg.messageType = 0
                              }
                        }
                  }

                  // The sender must equal the current IM user id exactly.
                  val from = msg.from
                  // isMySend compares against the IM model's user id, while chatWith below
                  // compares against the account id; a null sender never counts as sent by this
                  // user.
                  msg.isMySend = from != null && from == IMModel.getInstance().currentUserId

                  // Add from to=receiver of this msg,easy to query message list
                  msg.chatWith = if (from == AccountManager.getInstance().userId) {
                        // For a message sent by the account, the partner is the receiver: from
                        // "100", to "200" and account "100" give chatWith "200". Otherwise the
                        // partner is the sender.
                        msg.to
                  } else {
                        msg.from
                  }

                  // Records with type 0, or whose chat partner is the account's own id, are not
                  // returned.
                  if (msg.chatWith != AccountManager.getInstance().userId && msg.messageType != 0) {
                        messages.add(msg)
                  }
            }

            // Callers get a new mutable list, so it can be passed straight to submitSaveTask.
            return messages
      }

      /**
       * Save message into database
       * @param messages Message needs to be save
       * @param userId User id of this message belons
       * @param notifyDone Flag to determine to notify the update done
       */
      fun submitSaveTask(messages: MutableList<Message2>, userId: String, notifyDone: Boolean = false) {
            // An empty list still posts the same ToggleState that SaveMessagesTask posts when it
            // finishes, so listeners get one completion event per call either way.
            if (messages.isEmpty()) {
                  EventBus.getDefault().post(ToggleState().apply { flag = !notifyDone })
                  return
            }

            // Saving runs off the caller's thread through ThreadUtils, and the ToggleState is then
            // posted from that task's finally block.
            ThreadUtils.execute(2, SaveMessagesTask(userId, messages, notifyDone))
      }
}
