/*
 * Abstract paged-list view model: subclasses publish CementState through models, track page
 * counts, and implement setLoading.
 */
package e.n.c.cement.viewmodel

import androidx.lifecycle.MutableLiveData

abstract class CementViewModel : BaseViewModel() {
    var page = 0
    var pageSize = 20
    val pages = MutableLiveData<Int>()
    val models = MutableLiveData<CementState>()

    abstract fun setLoading(loading: Boolean)

}
