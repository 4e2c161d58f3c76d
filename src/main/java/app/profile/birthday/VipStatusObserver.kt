/*
 * Watches the VIP purchase status on another user's profile. On success, it installs a
 * VipClickListener on the VIP mark.
 */
package app.profile.birthday

import android.widget.ImageView
import androidx.lifecycle.Observer
import app.profile.birthday.UserFragment.OtherUiDisplay
import app.res.ExecuteResult
import app.res.PayCommodity
import kotlin.jvm.internal.Ref
import sg.olaa.chat.R

internal class VipStatusObserver(val owner: OtherUiDisplay) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as ExecuteResult<*>)
        if (value.succeeded) {
            // The flag sits in its own Ref for each result. A null result leaves the flag null, so
            // taps then do nothing.
            val purchased = Ref.ObjectRef<Boolean?>()
            purchased.element = (value.result as PayCommodity?)?.purchased
            owner.userFragment.view?.findViewById<ImageView>(R.id.vip_mark_iv)?.setOnClickListener(VipClickListener(this, purchased))
        }
    }

}
