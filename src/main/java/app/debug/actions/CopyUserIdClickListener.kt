/*
 * Copies the account's user id to the clipboard as unlabelled plain text and shows a short
 * confirmation toast. It then logs the id at error level under the test tag.
 */
package app.debug.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Toast
import app.account.AccountManager
import app.log.ImLogger
import app.context.AppContextHolder
import base.util.ToastUtils

object CopyUserIdClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        val clipData = ClipData.newPlainText("", AccountManager.getInstance().userId)
        val clipboardManager = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.show("成功复制userId", Toast.LENGTH_SHORT, false)
        val message = "uid:${AccountManager.getInstance().userId}"
        // Any exception from the logger is printed instead, so the copy and toast above still
        // stand.
        try {
            ImLogger.error("test", "", "", 0, Process.myPid(), Thread.currentThread().id,
                    Looper.getMainLooper().thread.id, message)
        } catch (e: Exception) {
            println("loge:" + e.message)
        }
    }
}
