/*
 * A Runnable that copies the status of the message held by a MessageUploadCallback into the
 * database, keyed by chat type, partner and id.
 */
package app.chat.im

import app.im2.IMDatabaseManager

class MessageRetryTask internal constructor(
      /**
       * Callback holding the message whose status is stored
       */
      private val holder: MessageUploadCallback
) : Runnable {

      override fun run() {
            // A null chatWith or id ends the run with no database write.
            val chatWith: String = holder.message.chatWith ?: return
            val id: String = holder.message.id ?: return
            IMDatabaseManager.getInstance().updateMessageStatus2(
                        holder.message.chatType,
                        chatWith, id, holder.message.status
                  )
      }
}
