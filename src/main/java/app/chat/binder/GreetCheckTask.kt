/*
 * Checks on the calling thread whether an IM session with uid exists, then passes that result as
 * allowed to GreetResultTask on BackgroundExecutor.
 */
package app.chat.binder

import androidx.fragment.app.FragmentActivity
import app.im2.IMDatabaseManager
import app.bridge.Greeting
import common.thread.BackgroundExecutor

class GreetCheckTask(val uid: String, val greetUser: Greeting, val activity: FragmentActivity): Runnable {
    override fun run() {
        val exist = IMDatabaseManager.getInstance().isSessionExist2(1, uid)
        BackgroundExecutor.execute(GreetResultTask(this, exist))
    }
}
