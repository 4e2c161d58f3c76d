/*
 * Fetches one commodity of a given type on the IO dispatcher, then publishes it as a successful
 * result into a LiveData held by reference.
 */
package app.res

import androidx.lifecycle.MutableLiveData
import app.data.model.ChatEntrySource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CommodityFetchCoroutine(
    val api: PayManager.PayServiceImpl,
    val commodityType: ChatEntrySource,
    private val resultHolder: Ref.ObjectRef<MutableLiveData<ExecuteResult<PayCommodity>>?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = Ref.ObjectRef<PayCommodity?>().apply {
            element = null
        }
        
        // withContext suspends until the inner fetch returns, so result.element is set before it
        // is published below.
        withContext(Dispatchers.IO) {
            CommodityFetchInnerCoroutine(this@CommodityFetchCoroutine, result).invoke(this)
        }
        
        delay(100)
        
        // If the holder is empty nothing is posted; a null commodity is still reported as success.
        resultHolder.element?.value = ExecuteResult(
            failMessage = "", 
            result = result.element, 
            isSuccuess = true
        )
    }
}
