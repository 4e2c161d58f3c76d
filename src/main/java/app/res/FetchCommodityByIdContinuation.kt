/*
 * Stores the incoming result, flags label, and returns whatever the repository's getCommodityById
 * yields when given null.
 */
package app.res

class FetchCommodityByIdContinuation(
    private val service: PayManager.PayRepositoryImpl
) {
    private var result: Any? = null
    private var label: Int = 0
    private var spareValue: Any? = null
    private var spareRef: Any? = null
    private var spare: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Int.MIN_VALUE has only the sign bit set, so a label of 0 becomes Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        return service.getCommodityById(null)
    }
}
