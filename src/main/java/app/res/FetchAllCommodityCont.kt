/*
 * Holds state for one call to the repository's getAllCommodities and returns that call's result
 * unchanged.
 */
package app.res

class FetchAllCommodityCont(
    private val service: PayManager.PayRepositoryImpl
) {
    private var result: Any? = null
    private var label: Int = 0
    private var spareValue: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its low bits.
        this.label = this.label or Int.MIN_VALUE
        return service.getAllCommodities()
    }
}
