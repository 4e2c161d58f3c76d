/*
 * Reloads the fragment's data when the pay flow opened by the see-more view reports success; any
 * other result is ignored.
 */
package app.visitor.item

import androidx.lifecycle.Observer
import app.res.ExecuteResult

class RefreshObserver(val owner: SeeMoreClickListener) : Observer<ExecuteResult<*>> {

    override fun onChanged(result: ExecuteResult<*>) {
        if (result.isSuccuess) {
            owner.owner.refreshData()
        }
    }
}
