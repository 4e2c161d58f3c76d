package app.ui2

import androidx.lifecycle.Observer
import e.n.c.cement.viewmodel.CementState

class ListDataObserver<T>(private val host: BaseListFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val state = data as CementState
        host.adapter.setFooterVisible(state.refreshing)
        // With more pages, models go before the footer so it stays last; otherwise the whole list
        // is replaced.
        if (state.hasMore) {
            host.adapter.insertModelsBefore(state.models, host.adapter.footerModel)
        } else {
            host.adapter.updateModels(state.models)
        }
        host.onModelsLoaded(state.hasMore, state.models)
    }
}
