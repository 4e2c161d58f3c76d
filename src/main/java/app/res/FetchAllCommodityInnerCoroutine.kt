package app.res

import kotlin.jvm.internal.Ref

/**
 * Waits for a commodity load in flight, then keeps the cached commodities that pass the filter.
 */
suspend fun fetchAllCommodityInnerCoroutine(
        service: PayService,
        filter: (PayCommodity) -> Boolean,
        result: Ref.ObjectRef<Array<PayCommodity>?>
) {
    (service as? PayManager.PayServiceImpl)?.waitForResponse()
    result.element = PayManager.getRepository().getCommoditiesMatching(filter)
}
