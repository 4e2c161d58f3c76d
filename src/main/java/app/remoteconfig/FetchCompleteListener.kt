/*
 * Logs that the remote-config task finished, then logs either success with the task's Boolean
 * result or a failure line. task.result is read only when isSuccessful is true, because reading it
 * from a failed task throws.
 */
package app.remoteconfig

import com.galravan.mdlog.MDLog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchCompleteListener : OnCompleteListener<Boolean> {
    companion object {
        val instance = FetchCompleteListener()
    }

    override fun onComplete(task: Task<Boolean>) {
        MDLog.d("ABTest", "addOnCompleteListener", null)
        if (task.isSuccessful) {
            MDLog.d("ABTest", "Fetch and activate succeeded", null)
            MDLog.d("ABTest", "Config params updated: ${task.result}", null)
        } else {
            MDLog.d("ABTest", "Fetch failed", null)
        }
    }
}
