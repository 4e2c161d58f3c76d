/*
 * Starts the share request when the observed value becomes 1. startRef.a receives an h_2 built
 * from a ShareNotifyCallback for this observer and the BackgroundExecutor handler. Other values
 * and null are ignored.
 */
package app.vallaria

import androidx.lifecycle.Observer
import app.graphql.ShareAppMutation
import androidx.lifecycle.MutableLiveData
import com.galravan.mdlog.MDLog
import com.crashlytics.android.Crashlytics
import common.thread.BackgroundExecutor
import e.b.a.h_2
import e.b.a.k_2
import kotlin.jvm.internal.Ref

class VallaRiaStartObserver<T>(val startRef: k_2<ShareAppMutation.Data>,
                                val requestRef: MutableLiveData<Int>) : Observer<Int> {

    override fun onChanged(t: Int?) {
        if (t == 1) {
            try {
                startRef.a(h_2(ShareNotifyCallback(this), BackgroundExecutor.getHandler()))
            } catch (e: Exception) {
                Crashlytics.logException(e)
                MDLog.printErrStackTrace("VallaRiaHelper", e)
            }
        }
    }
}
