/*
 * Handles a tap on a country row. It writes "+" and the row's dial code into the phone screen's
 * area code view, so dial code 86 becomes "+86", then dismisses the picker.
 */
package app.login.countrycode

import android.view.View
import account.login.country.FragmentItemClickListener
import account.login.country.InputPhoneListener
import com.zenrodor.account.login.bean.CountryInfo

class CountryClickListener(val adapter: CountryCodeAdapter, viewHolder: CountryCodeAdapter.CountryViewHolder, val info: CountryInfo): View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens when the adapter has no listener. The listener must be a
        // FragmentItemClickListener and the fragment's listener an InputPhoneListener, or the
        // casts throw.
        adapter.listener
            ?.let { listener ->
                // Put the chosen dial code into the phone input screen, then close the picker
                val fragment = (listener as FragmentItemClickListener).fragment
                fragment
                    .listener
                    ?.let { (it as InputPhoneListener).fragment.areaCodeView }
                    ?.text =
                    "+${info.dialCode}"
                fragment.dismissSafely()
            }
    }
}
