/*
 * Writes the failing task's exception message to the ABTest debug log; a null message prints as
 * "null".
 */
package app.remoteconfig

import com.galravan.mdlog.MDLog
import com.google.android.gms.tasks.OnFailureListener

class FetchFailureListener : OnFailureListener {
    companion object {
        val instance = FetchFailureListener()
    }

    override fun onFailure(exception: Exception) {
        MDLog.d("ABTest", "addOnFailureListener-->${exception.message}", null)
    }
}
