package app.chat.im

import app.im2.IMDatabaseManager
import app.im.model.Message2

/**
 * Responsible for updating message on database
 */
class MessageUpdateTask internal constructor(
      /**
       * Message to be updated
       */
      private val message: Message2
) : Runnable {

      /**
       * Runs on whichever thread executes the task.
       */
      override fun run() {
            IMDatabaseManager.getInstance().updateMessage2(message)
      }
}
