/*
 * Asks the fragment to reload its data when the pay flow started by LoadMoreScrollListener reports
 * success; any other result is ignored.
 */
package app.visitor.item

import androidx.lifecycle.Observer
import app.res.ExecuteResult

class LoadMoreObserver(val owner: LoadMoreScrollListener) : Observer<ExecuteResult<*>> {

    override fun onChanged(result: ExecuteResult<*>) {
        if (result.isSuccuess) {
            owner.owner.refreshData()
        }
    }
}
