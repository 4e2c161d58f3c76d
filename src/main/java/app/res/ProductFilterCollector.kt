package app.res

import kotlinx.coroutines.flow.FlowCollector

class ProductFilterCollector(
    private val downstream: FlowCollector<PayCommodity>,
    private val owner: ProductFlow,
) : FlowCollector<PayCommodity> {
    // Only passes on the commodity whose id matches the one being paid for.
    override suspend fun emit(value: PayCommodity) {
        // If nothing matches, nothing reaches downstream, and first() then throws
        // NoSuchElementException.
        if (value.identity != owner.owner.productId) return
        downstream.emit(value)
    }
}
