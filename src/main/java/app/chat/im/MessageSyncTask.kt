/*
 * A Runnable that writes one Message2 to the local database and then saves the session built from
 * it through ChatGlobals.toSessionItem; it checks that it is not on the main thread.
 */
package app.chat.im

import chat.im.batch.ChatGlobals
import app.im2.IMDatabaseManager
import app.im.model.Message2
import app.im.model.Session2
import com.galravan.photon.im.PhotonIMDatabase

class MessageSyncTask internal constructor(
      /**
       * Message 2 which will be sycn
       */
      private val message: Message2
) : Runnable {

      override fun run() {
            if (message.chatWith != null && message.id != null) {
                  IMDatabaseManager.getInstance().checkNotOnMainThread()
                  val exist: Boolean = PhotonIMDatabase.getInstance().isMessageExist(
                              message.chatType,
                              message.chatWith, message.id
                        )

                  // A message that already exists gets its status updated before the full save
                  // below. A message without chatWith or id skips this step but is still saved,
                  // together with its session.
                  if (exist) {
                        IMDatabaseManager.getInstance().updateMessageStatus2(
                                    message.chatType,
                                    message.chatWith!!, message.id!!, message.status
                              )
                  }
            }

            IMDatabaseManager.getInstance().saveMessage2(message)
            val session: Session2 = ChatGlobals.toSessionItem(message)
            IMDatabaseManager.getInstance().saveSession2(session)
      }
}
