package app.vallaria

import androidx.lifecycle.Observer
import app.res.ExecuteResult

class VallaRiaStateObserver<T>(private val owner: VallaRiaPayObserver<T>) : Observer<ExecuteResult<Boolean>> {
    /**
     * element is read on every change, and null results are passed on too.
     */
    override fun onChanged(result: ExecuteResult<Boolean>?) {
        owner.viewModelFactory.element.postValue(result)
    }
}
