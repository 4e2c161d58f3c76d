/*
 * Runs one purchase for productId. It takes the first matching commodity from
 * PayManager.commodities and runs RawPayInnerCoroutine on the IO dispatcher. The two share the
 * product and a success flag through Ref holders. Afterwards it clears isPaying and, on success,
 * marks the product purchased and posts it to both the caller's emitter and
 * PayManager.commodityLiveData.
 */
package app.res

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RawPayCoroutine(
    private val scope: CoroutineScope,
    internal val productId: String,
    internal val emitter: ObjectRef<MutableLiveData<ExecuteResult<PayCommodity>>>,
    internal val owner: FragmentActivity,
    internal val callback: PayManager.PaySource,
) {
    /**
     * Finds the commodity for productId, runs the purchase on Dispatchers.IO, then clears isPaying and
     * republishes on success.
     */
    suspend fun invokeSuspend() {
        // Ref holders let the inner coroutine write back values that are read here after
        // withContext returns.
        val resultHolder = BooleanRef().apply { element = false }
        val productRef = ObjectRef<PayCommodity>()

        val sourceFlow = PayManager.commodities.asFlow()
        val filteredFlow = ProductFlow(sourceFlow, this)
        // first() suspends until a matching commodity arrives and throws NoSuchElementException if
        // the flow ends without one.
        productRef.element = filteredFlow.first()

        withContext(Dispatchers.IO) {
            RawPayInnerCoroutine(this, this@RawPayCoroutine, productRef, resultHolder)
                .invokeSuspend()
        }

        val product = productRef.element
        // This runs whether or not the purchase succeeded.
        product.isPaying = false
        if (resultHolder.element) {
            product.purchased = true
            emitter.element.postValue(ExecuteResult(null, productRef.element, true))
            PayManager.commodityLiveData.postValue(ExecuteResult(null, productRef.element, true))
        }
    }
}
