/*
 * Handles the ShareAppMutation response for a VallaRiaStartObserver. When shareApp is true, it
 * posts 1 to that observer's requestRef. When shareApp is false, it shows a long custom toast,
 * centered on screen, with the share-exhausted text. Failures are only logged.
 */
package app.vallaria

import android.os.Looper
import android.os.Process
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.graphql.ShareAppMutation
import app.log.ImLogger
import app.net.error.ApiCallback
import c.AppContext
import sg.olaa.chat.R
import app.util.LogHelper

class ShareNotifyCallback(private val helper: VallaRiaStartObserver<*>) : ApiCallback<ShareAppMutation.Data>() {
    override fun onSuccess(data: ShareAppMutation.Data) {
        e("分享通知服务端成功 result： ${data.shareApp}")

        if (data.shareApp) {
            helper.requestRef.postValue(1)
        } else {
            // Builds the toast from a custom layout using the app context. Any Throwable from
            // inflating, from the findViewById !! or from showing the toast is printed and
            // swallowed, so the callback does not crash.
            try {
                val toast = Toast(AppContext.getContext())
                val view: View = LayoutInflater.from(AppContext.getContext()).inflate(common.R.layout.view_toast_custom, null)
                val textView = view.findViewById<TextView>(common.R.id.tv_common_custom)!!
                toast.view = view
                toast.setGravity(Gravity.CENTER, 0, 0)
                textView.setText(R.string.word_flash_share_exhausted_text)
                toast.duration = Toast.LENGTH_LONG
                toast.show()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        e("分享通知服务端失败 $errorCode $errorMessage")
    }

    /**
     * An Exception from ImLogger goes to LogHelper instead of being thrown.
     */
    private fun e(message: String) {
        try {
            ImLogger.e("javaClass", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            LogHelper.logError(e, StringBuilder("loge:"))
        }
    }
}
