/*
 * Wraps an upstream commodity flow so collectors receive only commodities whose identity equals
 * the owner's productId.
 */
package app.res

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class ProductFlow(
    private val upstream: Flow<PayCommodity>,
    internal val owner: RawPayCoroutine,
) : Flow<PayCommodity> {
    override suspend fun collect(collector: FlowCollector<PayCommodity>) {
        upstream.collect(ProductFilterCollector(collector, this))
    }
}
