/*
 * Logs the failMessage of each ExecuteResult from a renewal purchase started by
 * BuyPrivilegeObserver, and does nothing else.
 */
package privilege.buy

import android.os.Looper
import android.os.Process
import androidx.lifecycle.Observer
import app.log.ImLogger
import app.res.ExecuteResult

object PrivilegeLogObserver : Observer<Any> {
    override fun onChanged(result: Any) {
        // The bare cast smart-casts result for the message below and throws for any other type.
        result as ExecuteResult<*>
        val message = "executeAction  performPay ,failMessage:${result.failMessage}"
        try {
            ImLogger.instance.info("BuyPrivilegeRadio", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logi:${e.message}")
        }
    }
}
