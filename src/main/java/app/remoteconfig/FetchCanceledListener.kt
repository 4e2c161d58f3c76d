/*
 * A single shared, stateless listener that only writes a debug ABTest line when its task is
 * cancelled.
 */
package app.remoteconfig

import com.galravan.mdlog.MDLog
import com.google.android.gms.tasks.OnCanceledListener

class FetchCanceledListener : OnCanceledListener {
    companion object {
        val instance = FetchCanceledListener()
    }

    override fun onCanceled() {
        MDLog.d("ABTest", "addOnCanceledListener", null)
    }
}
