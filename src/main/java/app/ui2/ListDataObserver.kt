package app.ui2

import androidx.lifecycle.Observer
import e.n.c.cement.viewmodel.CementState

class ListDataObserver<T>(private val host: BaseListFragment) : Observer<T> {
    override fun onChanged(data: T) {
        val state = data as CementState
        host.adapter.setFooterVisible(state.refreshing)
        // The list's callbacks pass the refresh flag third (read here as hasMore) and whether more
        // pages follow fourth (refreshing): a refresh replaces the whole list, a further page goes
        // before the footer so it stays last.
        if (state.hasMore) {
            host.adapter.updateModels(state.models)
        } else {
            host.adapter.insertModelsBefore(state.models, host.adapter.footerModel)
        }
        host.onModelsLoaded(state.hasMore, state.models)
    }
}
