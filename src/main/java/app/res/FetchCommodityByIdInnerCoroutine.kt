/*
 * Waits for waitForResponse to return, then stores the repository's commodity for the id in the
 * caller's holder.
 */
package app.res

import kotlin.jvm.internal.Ref

suspend fun fetchCommodityByIdInnerCoroutine(
    kotlinImpl: PayManager.PayServiceImpl,
    commodityId: String,
    result: Ref.ObjectRef<PayCommodity?>
) {
    kotlinImpl.waitForResponse()
    // The cast throws ClassCastException if the repository is another implementation.
    result.element = (kotlinImpl.repository as PayManager.PayRepositoryImpl).getCommodityById(commodityId)
}
