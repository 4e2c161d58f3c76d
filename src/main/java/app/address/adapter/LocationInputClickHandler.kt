/*
 * Click binder for the search box row's cover view. A tap logs a click analytics event and then
 * shows the address search fragment inside the activity.
 */
package app.address.adapter

import android.os.Bundle
import android.view.View
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.address.AddressSearchActivity
import sg.olaa.chat.R

class LocationInputClickHandler internal constructor(private val activity: AddressSearchActivity, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {


    override fun getTargetView(holder: ItemViewHolder): View {
        val searchHolder = holder as AddressSearchItem.AddressSearchHolder
        return searchHolder.coverView
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        holder as AddressSearchItem.AddressSearchHolder
        val bundle = Bundle()
        bundle.putString("page", "location.select")
        bundle.putString("action", "input.location")
        val tag = "FirebaseLog"
        // The same bundle goes to the debug log and to logEvent. The analytics call is skipped
        // when no tracker instance exists.
        MDLog.e(tag, "event:" + "click" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)

        val transaction = activity.supportFragmentManager.beginTransaction()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.address_search_fragment)
        // Throws if no fragment is registered under address_search_fragment.
        transaction.show(fragment!!)
        transaction.commit()
    }
}
