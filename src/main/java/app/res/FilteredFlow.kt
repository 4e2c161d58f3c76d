/*
 * Wraps a commodity flow so that each collection subscribes upstream through a FilteredCollector,
 * yielding only items matching commodityCode.
 */
package app.res

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class FilteredFlow(
    private val flow: Flow<PayCommodity?>,
    val commodityCode: String
) : Flow<PayCommodity?> {
    override suspend fun collect(collector: FlowCollector<PayCommodity?>) {
        flow.collect(FilteredCollector(collector, this))
    }
}
