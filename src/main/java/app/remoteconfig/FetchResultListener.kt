package app.remoteconfig

import com.galravan.mdlog.MDLog
import com.google.android.gms.tasks.OnSuccessListener
import e.k.d.i.U
import e.k.d.i.a_2

class FetchResultListener : OnSuccessListener<a_2> {
    override fun onSuccess(result: a_2) {
        MDLog.d("ABTest", (result as U).a, null)
    }

    companion object {
        val instance = FetchResultListener()
    }
}
