/*
 * Records the incoming result, marks label, and delegates to the repository's
 * getCommoditiesMatching with a null argument, returning its result.
 */
package app.res

class FetchAllCommodityFilteredCont(
    private val service: PayManager.PayRepositoryImpl
) {
    private var result: Any? = null
    private var label: Int = 0
    private var spareValue: Any? = null
    private var spareRef: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so repeating it changes nothing.
        this.label = this.label or Int.MIN_VALUE
        return service.getCommoditiesMatching(null)
    }
}
