package app.res

/**
 * The state FetchAllCommodityInnerContinuation reads: the service to wait on and the filter to apply.
 */
class FetchAllCommodityCoroutine(
    val srcHandler: PayManager.PayServiceImpl,
    val productIDFilter: ((PayCommodity) -> Boolean)?
)
