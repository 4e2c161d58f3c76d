/*
 * Passes an emitted commodity downstream only when its type equals the owning TypeFilteredFlow's
 * commodityType; nulls and mismatches are dropped.
 */
package app.res

import kotlinx.coroutines.flow.FlowCollector

class TypeFilteredCollector(
    private val downstream: FlowCollector<PayCommodity?>,
    private val owner: TypeFilteredFlow
) : FlowCollector<PayCommodity?> {
    override suspend fun emit(value: PayCommodity?) {
        if (value?.type == owner.commodityType) {
            downstream.emit(value)
        }
    }
}
