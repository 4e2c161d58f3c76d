/*
 * Updates the VIP indicator from a purchase check; the value must be an ExecuteResult whose result
 * is a PayCommodity. On success, with the indicator present, a purchased commodity shows the crown
 * and any other hides the indicator. A failed result changes nothing.
 */
package app.profile.birthday

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.graphql.ResourceIds
import app.res.ExecuteResult
import app.res.PayCommodity
import sg.olaa.chat.R

class VipIndicatorObserver(val owner: PersonalCenterFragment): Observer<Any> {
    override fun onChanged(b: Any?) {
        val result: ExecuteResult<*> = b as ExecuteResult<*>
        if (result.isSuccuess && owner.requireView().findViewById<ImageView>(ResourceIds.vip_indicate_iv) != null) {
            val purchased = (b.result as PayCommodity?)?.purchased!!
            if (purchased) {
                owner.requireView().findViewById<ImageView>(ResourceIds.vip_indicate_iv)!!.setImageResource(R.drawable.icon_vip_crown)
                owner.requireView().findViewById<ImageView>(ResourceIds.vip_indicate_iv)!!.visibility = View.VISIBLE
            } else {
                owner.requireView().findViewById<ImageView>(ResourceIds.vip_indicate_iv)!!.visibility = View.GONE
            }
        }
    }
}
