/*
 * Wraps a commodity flow so that each collection runs upstream through a TypeFilteredCollector,
 * letting through only items of commodityType. Each collect call collects the wrapped flow again.
 */
package app.res

import app.data.model.ChatEntrySource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class TypeFilteredFlow(
    private val flow: Flow<PayCommodity?>,
    val commodityType: ChatEntrySource
) : Flow<PayCommodity?> {
    override suspend fun collect(collector: FlowCollector<PayCommodity?>) {
        flow.collect(TypeFilteredCollector(collector, this))
    }
}
