/*
 * Base view model with no fields or methods of its own.
 */
package app.login.phone

import e.n.c.cement.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData

class PlaceholderViewModel : BaseViewModel() {
    init {
        MutableLiveData<Any>()
    }
}
