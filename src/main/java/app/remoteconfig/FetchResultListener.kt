/*
 * Logs the Firebase instance ID string under the ABTest tag once the instance-ID lookup succeeds,
 * using one shared instance from the companion.
 */
package app.remoteconfig

import com.galravan.mdlog.MDLog
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult

class FetchResultListener : OnSuccessListener<InstanceIdResult> {
    override fun onSuccess(result: InstanceIdResult) {
        MDLog.d("ABTest", result.id, null)
    }

    companion object {
        val instance = FetchResultListener()
    }
}
