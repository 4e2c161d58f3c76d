/*
 * Click binder for SelectedAddressItem rows in the fragment. A tap builds a LocationInfo from the
 * place's latitude, longitude, city and address. It returns that as the activity result under
 * FeedPublishActivity's location key and then finishes the host activity.
 */
package app.address.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import app.adapter.click.ItemClickBinder
import app.feed.upload.FeedPublishModel
import app.recycler.items.ItemViewHolder
import app.recycler.items.ListItem
import com.zenrodor.colombo.FeedPublishActivity
import com.zenrodor.colombo.address.AddressSearchFragment

class FragmentLocationResultHandler internal constructor(private val fragment: AddressSearchFragment, clazz: Class<*>) : ItemClickBinder<ItemViewHolder>(clazz) {


    override fun getTargetView(holder: ItemViewHolder): View {
        val addressHolder = holder as SelectedAddressItem.SelectedAddressHolder
        return addressHolder.itemView
    }

    override fun onItemClick(view: View, holder: ItemViewHolder, position: Int, rawModel: ListItem<*>) {
        holder as SelectedAddressItem.SelectedAddressHolder
        val activity = fragment.activity
        // The result is set only while the fragment is attached. The finish call below also uses a
        // safe call, so a tap on a detached fragment does nothing.
        if (activity != null) {
            val intent = Intent()
            val item = rawModel as SelectedAddressItem
            val place = item.place
            val locationInfo = FeedPublishModel.LocationInfo(place.latitude, place.longitude, place.city, place.address)
            intent.putExtra(FeedPublishActivity.getLocationKey(), locationInfo)
            activity.setResult(Activity.RESULT_OK, intent)
        }
        fragment.activity?.finish()
    }
}
