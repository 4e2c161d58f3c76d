package app.explore.nearby

import androidx.lifecycle.Observer
import app.vallaria.VallaRiaStateReviser
import app.state.ListHolder
import org.greenrobot.eventbus.EventBus

class NearbyListObserver<T>(private val fragment: NearbyFragment) : Observer<T> {
    /**
     * Posts the list on EventBus even when it is null or empty. Each item (an avatar URL) then becomes the icon URL
     * of the flash-chat element at the same index.
     */
    override fun onChanged(t: T) {
        val items = t as List<String>?
        val listHolder = ListHolder()
        listHolder.items = items
        EventBus.getDefault().post(listHolder)
        if (items == null || items.isEmpty()) {
            NearbyFragment.hideLoading(fragment)
            return
        }
        // Only indexes below the element count get a title; extra items are dropped.
        items!!.forEachIndexed { index, item ->
            if ((VallaRiaStateReviser.getInstance().elements().getValue() as List<VallaRiaStateReviser.VallaRiaElement?>?)?.size!! > index) {
                (VallaRiaStateReviser.getInstance().elements().getValue() as List<VallaRiaStateReviser.VallaRiaElement?>?)?.get(index)?.url = item
            }
        }
    }
}
