/*
 * Observes a purchase result for one uid. When the result succeeded and its PayCommodity is
 * purchased, it queries flash info with a FlashOwnerCallback. After any change, it detaches the
 * holder's resource observer from the first LiveData in the pair.
 */
package app.flash.match.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.res.ExecuteResult
import app.res.PayCommodity
import app.vallaria.VallaRiaManager as FlashChatManager

class VallaRiaObserver<T>(val source: FlashLiveDataHolder, val uid: String, val listener: FlashLiveDataHolder.Listener?, val callback: Pair<LiveData<ExecuteResult<PayCommodity>>?, LiveData<Int>>) : Observer<T> {
    override fun onChanged(it: T) {
        // Each value must be an ExecuteResult for this cast to pass.
        val result = it as ExecuteResult<*>
        if (result.succeeded) {
            // A failed result, a null result or an unpurchased commodity starts no query but still
            // reaches the removal below.
            result.result?.let { pay ->
                if ((pay as PayCommodity).purchased) {
                    FlashChatManager.getInstance().queryFromInfo(uid, FlashOwnerCallback(this))
                }
            }
        }
        // When callback.first is null, nothing is removed.
        source.resource?.let { callback.first?.removeObserver(it) }
    }
}
