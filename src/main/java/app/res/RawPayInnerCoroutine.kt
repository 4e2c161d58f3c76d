/*
 * Performs the paying step. It marks the product as paying and publishes it, waits for the pay
 * service, and looks the commodity up again by id. It then stores purchaseCommodity's result in
 * resultHolder for the parent and resets PayManager.
 */
package app.res

import java.lang.ref.SoftReference
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

class RawPayInnerCoroutine(
    private val scope: CoroutineScope,
    private val parent: RawPayCoroutine,
    private val productRef: ObjectRef<PayCommodity>,
    private val resultHolder: BooleanRef,
) {
    suspend fun invokeSuspend() {
        val product = productRef.element
        product.isPaying = true
        parent.emitter.element.postValue(ExecuteResult(null, product, true))
        PayManager.commodityLiveData.postValue(ExecuteResult(null, productRef.element, true))
        (PayManager.getPayService() as PayManager.PayServiceImpl).waitForResponse()
        val commodity = (PayManager.getRepository() as PayManager.PayRepositoryImpl)
            .getCommodityById(parent.productId)!!
        // The activity goes in a SoftReference, so the purchase code does not hold it strongly.
        resultHolder.element = PayManager.purchaseCommodity(commodity, SoftReference(parent.owner), parent.callback)
        PayManager.reset()
    }
}
