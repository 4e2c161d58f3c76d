/*
 * Observes the count LiveData for one uid. A value of 1 starts a flash info query that reports to
 * FlashCountCallback. After any change, the holder's count observer is detached.
 */
package app.flash.match.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.res.ExecuteResult
import app.res.PayCommodity
import app.vallaria.VallaRiaManager as FlashChatManager

class FlashCountObserver<T>(val source: FlashLiveDataHolder, val uid: String, val listener: FlashLiveDataHolder.Listener?, val liveData: Pair<LiveData<ExecuteResult<PayCommodity>>?, LiveData<Int>>) : Observer<T> {
    override fun onChanged(it: T) {
        (it as Int?)?.let {
            if (it == 1) {
                FlashChatManager.getInstance().queryFromInfo(uid, FlashCountCallback(this))
            }
        }
        // This removes source.count, so the observer acts only once when the holder stores this
        // instance as count.
        source.count?.let { liveData.second.removeObserver(it) }
    }
}
