/*
 * Waits on IO for the pay service's pending load, reads all commodities, pauses 100 ms, then posts
 * them as a successful result to an optional LiveData.
 */
package app.res

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object FetchAllCommodityContinuation {
    suspend fun payListCoroutine(
        srcHandler: PayManager.PayServiceImpl,
        data2: MutableLiveData<ExecuteResult<Array<PayCommodity>>>?
    ) {
        val result_ = withContext(Dispatchers.IO) {
            waitAndReadSrcCoroutine(srcHandler)
        }
        val interval = 100L
        delay(interval)
        // LiveData.value must be set on the main thread, so callers need a main-thread context; a
        // null data2 simply drops the result.
        data2?.value = ExecuteResult("", result_, true)
    }

    // Waits for a commodity load already in progress, then reads all commodities.
    private suspend fun waitAndReadSrcCoroutine(srcHandler: PayManager.PayServiceImpl): Array<PayCommodity> {
        srcHandler.waitForResponse()
        return PayManager.getRepository().getAllCommodities()
    }
}
