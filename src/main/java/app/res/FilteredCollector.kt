/*
 * Passes an emitted commodity downstream only when its identity equals the owning FilteredFlow's
 * commodityCode; nulls and mismatches are dropped.
 */
package app.res

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(
    private val upstream: FlowCollector<PayCommodity?>,
    private val owner: FilteredFlow
) : FlowCollector<PayCommodity?> {
    override suspend fun emit(value: PayCommodity?) {
        if (value?.identity == owner.commodityCode) {
            upstream.emit(value)
        }
    }
}
