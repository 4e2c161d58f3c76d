/*
 * Handles the block-user mutation result for one uid. On success it logs, passes a
 * BlockSuccessTask holding this callback to ThreadUtils.execute, and shows the block-success
 * toast. On failure it only logs the error code and message, with no toast or event. Logging
 * exceptions are caught and printed, so they never skip the steps after them.
 */
package app.chat.im

import android.os.Looper
import android.os.Process
import app.graphql.BlockUserMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import app.base.util.thread.ThreadUtils
import base.util.ToastUtils
import sg.olaa.chat.R

class BlockUserCallback(val uid:String) : ApiCallback<BlockUserMutation.Data>() {

    override fun onSuccess(data:BlockUserMutation.Data) {
        try {
            ImLogger.d("imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, "blackList success")
        } catch (e: Exception) {
            println("logd:" + e.message)
        }
        ThreadUtils.execute(2, BlockSuccessTask(this))
        ToastUtils.show(R.string.block_success, false)
    }

    override fun onFailure(errorCode: Int, message:String?) {
        val errorMessage = "errorCode: $errorCode message: $message"
        try {
            ImLogger.e("imBlack", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, errorMessage)
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
    }

}
