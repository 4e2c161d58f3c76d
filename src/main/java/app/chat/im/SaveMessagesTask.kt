/*
 * Stores a batch of fetched history messages for one partner and then refreshes that chat's
 * session. run counts the messages already stored, saves the batch with status 0 and copies the
 * newest stored message into the session's last-message fields. It then records the time of the
 * last batch message under MessageHistoryManager.timeKey in the session extras. Whatever happens,
 * it finally posts a ToggleState whose flag is the inverse of notifyDone, the same event that
 * submitSaveTask posts for an empty batch.
 */
package app.chat.im

import android.util.Log
import chat.im.state.ToggleState
import app.im2.IMDatabaseManager
import app.im.model.Message2
import app.im.model.Session2
import app.im.model.TextBody
import com.galravan.mdlog.MDLog
import org.greenrobot.eventbus.EventBus

/**
 * Responsible for saving message on database
 */
class SaveMessagesTask internal constructor(
    /**
     * User id of the target user
     */
    private val userId: String,
    /**
     * Messages to be Saved
     */
    private val messages: MutableList<Message2>,
    /**
     * Flag to determine to notify the update done
     */
    private val notifyDone: Boolean
) : Runnable {

      override fun run() {
            try {
                  // Counts the messages already stored for userId with no limit; the count only
                  // decides whether the two times below are taken.
                  val existMessagesCount: Int =
                        IMDatabaseManager.getInstance()
                              .findMessageList(1, userId, "", true, false, Int.MAX_VALUE)
                              .size

                  var minMessageTimePrevious: Long = 0
                  var minMessageTimeNew: Long = 0

                  // With at least two stored and two new messages, the times of the last two batch
                  // entries are kept; for example, batch times [300, 200, 100] give previous 100
                  // and new 200. Otherwise both stay 0.
                  if (existMessagesCount >= 2 && messages.size >= 2) {
                        minMessageTimePrevious = messages[messages.size - 1].time
                        minMessageTimeNew = messages[messages.size - 2].time
                        Log.i(
                            "saveIMData",
                             "first" + minMessageTimePrevious + ",second" + minMessageTimeNew
                        )
                  }

                  for (message2: Message2 in messages) {
                        // Every message is stored with status 0, replacing whatever status it
                        // arrived with.
                        message2.status = 0
                        if (message2.time != minMessageTimePrevious || message2.time != minMessageTimeNew) {
                              IMDatabaseManager.getInstance().saveMessage2(message2)
                        }
                  }

                  val latestMessages: List<Message2> =
                        IMDatabaseManager.getInstance()
                              .findMessageList(1, userId, "", true, false, 1)

                  // The newest stored message (limit 1) fills the session's last-message fields; a
                  // non-text body or a null text content gives an empty summary.
                  if (latestMessages.size >= 1) {
                        val latestMessage: Message2 = latestMessages[0]
                        IMDatabaseManager.getInstance().updateSessionLastMsg2(
                            latestMessage.chatType, latestMessage.chatWith, latestMessage.from,
                            latestMessage.time, latestMessage.to, latestMessage.id, latestMessage.messageType,
                            when (latestMessage.body) {
                                 is TextBody -> (latestMessage.body as TextBody).content
                                 else -> ""
                           } ?: "", latestMessage.status
                      )
                  }

                  // The last batch entry supplies the time written to the session extras.
                  // submitSaveTask queues only non-empty lists, and an empty list reaching this
                  // point would fail into the catch below.
                  val message: Message2 = messages[messages.size - 1]
                  val chatWith: String? = message.chatWith
                  if (chatWith != null) {
                        val session: Session2? =
                              IMDatabaseManager
                                    .getInstance()
                                    .findSession2(
                                        message.chatType,
                                        chatWith
                                  )

                        // An existing session's extras are updated in place; when there is no
                        // session, a new map is sent.
                        val extra: MutableMap<String, String> = session?.extra ?: mutableMapOf()
                        extra[MessageHistoryManager.timeKey] = message.time.toString()

                        // doneKey is written only when notifyDone is set; without it, a done mark
                        // already in the extras is left unchanged.
                        if (notifyDone) {
                              extra[MessageHistoryManager.doneKey] = MessageHistoryManager.doneKey
                        }

                        IMDatabaseManager.getInstance()
                              .updateSessionExtra2(
                                  message.chatType,
                                  chatWith,
                                  extra
                            )
                  }
            } catch (e: Exception) {
                  // Errors are logged and not rethrown, so a failed save still posts its
                  // ToggleState.
                  MDLog.printErrStackTrace("common", e)
            } finally {
                  EventBus.getDefault().post(ToggleState().apply { flag = !notifyDone })
            }
      }
}
