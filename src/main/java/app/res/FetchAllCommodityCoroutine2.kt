/*
 * Suspends until waitForResponse returns, then stores the repository's getAllCommodities result in
 * resultHolder.
 */
package app.res

import kotlin.jvm.internal.Ref

suspend fun PayManager.PayServiceImpl.fetchAllCommodity(resultHolder: Ref.ObjectRef<Array<PayCommodity>>)  {
    waitForResponse()
    // The cast throws ClassCastException if repository is another implementation.
    val commodities = (repository as PayManager.PayRepositoryImpl).getAllCommodities()
    resultHolder.element = commodities
}
