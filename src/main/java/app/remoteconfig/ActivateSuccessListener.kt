/*
 * A single shared listener that writes the Boolean result of the remote-config fetch-and-activate
 * task to the ABTest debug log.
 */
package app.remoteconfig

import com.galravan.mdlog.MDLog
import com.google.android.gms.tasks.OnSuccessListener

class ActivateSuccessListener : OnSuccessListener<Boolean> {
    companion object {
        val instance = ActivateSuccessListener()
    }

    override fun onSuccess(result: Boolean?) {
        MDLog.d("ABTest", "addOnSuccessListener-->${result}", null)
    }
}
