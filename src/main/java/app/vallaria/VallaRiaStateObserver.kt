/*
 * Copies each pay-commodity result, null included, into the owner's viewModelFactory LiveData
 * through postValue.
 */
package app.vallaria

import androidx.lifecycle.Observer
import app.res.ExecuteResult
import app.res.PayCommodity

class VallaRiaStateObserver<T>(private val owner: VallaRiaPayObserver<T>) : Observer<ExecuteResult<PayCommodity>> {
    override fun onChanged(result: ExecuteResult<PayCommodity>?) {
        owner.viewModelFactory.postValue(result)
    }
}
