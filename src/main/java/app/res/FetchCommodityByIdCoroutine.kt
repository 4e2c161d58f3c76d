package app.res

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Loads one commodity off the main thread, then delivers it to the observer after a short delay.
suspend fun fetchCommodityByIdCoroutine(
        kotlinImpl: PayManager.PayServiceImpl, 
        commodityId: String,
        result: Ref.ObjectRef<MutableLiveData<ExecuteResult<PayCommodity>>?>
) {
    // Stays null when the id is not found, and null is still reported as success.
    val localResult = Ref.ObjectRef<PayCommodity?>().apply { element = null }
    withContext(Dispatchers.IO) {
        fetchCommodityByIdInnerCoroutine(kotlinImpl, commodityId, localResult)
    }
    // This runs after the IO work and before b is called on the caller's context.
    delay(100)
    result.element?.setValue(ExecuteResult("", localResult.element, true))
}
