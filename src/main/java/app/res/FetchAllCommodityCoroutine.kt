/*
 * Runs the all-commodities fetch on the IO dispatcher into a local holder, then, back on the
 * caller's context, sets a successful ExecuteResult on the caller's LiveData and returns that
 * LiveData.
 */
package app.res

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Loads all commodities off the main thread, then delivers them to the observer after a short delay.
suspend fun fetchAllCommodityCoroutine(
        kotlinImpl: PayService,
        block: (PayCommodity) -> Boolean,
        result: Ref.ObjectRef<MutableLiveData<ExecuteResult<Array<PayCommodity>>>?> =
                Ref.ObjectRef<MutableLiveData<ExecuteResult<Array<PayCommodity>>>?>().apply { element = MutableLiveData() }
): MutableLiveData<ExecuteResult<Array<PayCommodity>>>? {
    // Starts as null, so if the inner fetch leaves it unset, the result still reports success with
    // a null array.
    val localResult = Ref.ObjectRef<Array<PayCommodity>?>().apply { element = null }
    withContext(Dispatchers.IO) { 
        fetchAllCommodityInnerCoroutine(kotlinImpl, block, localResult)
    }
    delay(100)
    // setValue must run on the main thread, so the caller must resume there; if the holder is
    // null, nothing is set and null is returned.
    result.element?.setValue(ExecuteResult("", localResult.element, true))
    return result.element
}
