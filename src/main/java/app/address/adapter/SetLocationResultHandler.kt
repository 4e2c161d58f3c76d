/*
 * Click binder for SelectedAddressItem rows in the activity's list. A tap packs the place into a
 * LocationInfo under FeedPublishActivity's location key and logs a set.location click event with
 * the city. It then finishes the activity with RESULT_OK and that intent.
 */
package app.address.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.click.ItemClickBinder
import app.analytics.AnalyticsTracker
import app.feed.upload.FeedPublishModel
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.galravan.mdlog.MDLog
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.address.AddressSearchActivity

class SetLocationResultHandler internal constructor(private val activity: AddressSearchActivity, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {


    override fun getTargetView(holder: ItemViewHolder): View {
        val addressHolder = holder as SelectedAddressItem.SelectedAddressHolder
        return addressHolder.itemView
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        holder as SelectedAddressItem.SelectedAddressHolder
        val intent = Intent()
        // rawModel must be a SelectedAddressItem; if this binder is registered for other rows, it
        // throws ClassCastException here.
        val item = rawModel as SelectedAddressItem
        val place = item.place
        val locationInfo = FeedPublishModel.LocationInfo(place.latitude, place.longitude, place.city, place.address)
        intent.putExtra(FeedPublishActivity.getLocationKey(), locationInfo)
        val city = item.place.city
        val bundle = Bundle()
        bundle.putString("page", "location.select")
        bundle.putString("action", "set.location")
        bundle.putString("location_olaa", city.toString())
        val tag = "FirebaseLog"
        MDLog.e(tag, "event:" + "click" + " params: " + bundle, null)
        AnalyticsTracker.analytics?.logEvent("click", bundle)

        // The result is set before finish so the caller receives the location intent.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
