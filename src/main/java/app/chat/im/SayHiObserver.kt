/*
 * Singleton observer that SayHiManager.loadGreetData attaches to the GREET commodity query; it
 * logs every result.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import androidx.lifecycle.Observer
import app.log.ImLogger
import app.res.ExecuteResult
import app.res.PayCommodity

/**
 * 更新打招呼购买权限的状态observer
 */
object SayHiObserver : Observer<ExecuteResult<PayCommodity>> {

    override fun onChanged(result: ExecuteResult<PayCommodity>) {
        val message = "refreshSayHiPrivilege data:$result"
        try {
            ImLogger.i("SayHiModel", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("logi:" + e.message)
        }
        // Only a success result changes privilegeActive: a purchased commodity sets it, and a null
        // commodity or false clears it.
        if (result.isSuccuess) {
            val payCommodity = result.result as PayCommodity?
            SayHiManager.privilegeActive = payCommodity?.purchased ?:false
        }
    }
}
