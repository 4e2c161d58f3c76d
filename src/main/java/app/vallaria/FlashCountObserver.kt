/*
 * Forwards each count value to the owning VallaRiaPayObserver's countLiveData through postValue.
 */
package app.vallaria

import androidx.lifecycle.Observer

class FlashCountObserver<T>(private val owner: VallaRiaPayObserver<T>) : Observer<Int> {
    override fun onChanged(t: Int?) {
        owner.countLiveData.postValue(t)
    }
}
