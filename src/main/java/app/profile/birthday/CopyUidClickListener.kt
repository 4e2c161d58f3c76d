/*
 * Click handler that copies the owner fragment's user id to the clipboard, shows a short "copy"
 * toast and writes the id to the log. The id is read from the fragment at click time, so it is
 * always the user shown when the click happens.
 */
package app.profile.birthday

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.Toast
import app.log.ImLogger
import app.util.LogHelper
import app.context.AppContextHolder
import base.util.ToastUtils

class CopyUidClickListener(var owner:UserFragment):View.OnClickListener{

    override fun onClick(view: View?) {
        var clipData = ClipData.newPlainText("",
            owner.userId
        )
        var clipboardManager = AppContextHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        clipboardManager.setPrimaryClip(clipData)

        ToastUtils.show("copy",Toast.LENGTH_SHORT, false)

        var msg = "uid:" + owner.userId
        // Log with the process id, the current thread id and the main thread id
        try {
            // A logger failure is caught and reported here, so the copy and toast already done
            // stand and the click does not crash.
            ImLogger.e("test", "", "", 0, Process.myPid(), Thread.currentThread().id, Looper.getMainLooper().thread.id, msg)
        } catch (e: Exception) {
            LogHelper.logError(e, LogHelper.builderOf("loge:"))
        }
    }
}
