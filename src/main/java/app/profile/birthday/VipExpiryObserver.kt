/*
 * Watches purchase results on the user's own profile. When a successful result carries a purchased
 * VIP commodity, it asks the view model to refresh the user so the profile shows the new state.
 */
package app.profile.birthday

import androidx.lifecycle.Observer
import app.data.model.ChatEntrySource
import app.profile.birthday.UserFragment.SelfUiDisplay
import app.res.ExecuteResult
import app.res.PayCommodity

internal class VipExpiryObserver(private val owner: SelfUiDisplay) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        (value as ExecuteResult<*>)
        if (value.succeeded) {
            (value.result as PayCommodity?)?.run {
                if (this.type == ChatEntrySource.VIP && this.purchased) {
                    owner.userFragment.userViewModel.refreshUser(owner.userFragment.userId)
                }
            }
        }
    }
}
