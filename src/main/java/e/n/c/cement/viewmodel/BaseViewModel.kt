/*
 * ViewModel base that gives subclasses one observable integer loading state.
 */
package e.n.c.cement.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val loadingState = MutableLiveData<Int>()
}
