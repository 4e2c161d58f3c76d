package app.address.adapter

import android.view.View
import com.zenrodor.colombo.address.AddressSearchFragment
import d.a.a.b.e_2
import sg.olaa.chat.R

class FocusAddressInputRunnable internal constructor(private val fragment: AddressSearchFragment) : Runnable {

    override fun run() {
        // Passes null when the fragment's view is gone or lacks the input.
        e_2.b(fragment.view?.findViewById<View>(R.id.address_input_oet))
    }

}
