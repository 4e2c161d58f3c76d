package app.res

object FetchAllCommodityInnerContinuation {
    suspend fun commoditiesCoroutine(
        m: FetchAllCommodityCoroutine
    ): Array<PayCommodity> {

        val srcHandler = m.srcHandler
        // Suspends until the waiter is ready before querying the repository
        srcHandler.waitForResponse()
        // The cast throws ClassCastException if fetchRepo is any other repository type.
        val repo = srcHandler.repository as PayManager.PayRepositoryImpl
        val productIDFilter = m.productIDFilter
        return repo.getCommoditiesMatching(productIDFilter)
    }
}
