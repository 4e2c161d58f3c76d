/*
 * Runnable that opens the soft keyboard on the fragment's address input. If the fragment's view is
 * gone, null is passed to KeyboardUtils.
 */
package app.address.adapter

import android.view.View
import com.zenrodor.colombo.address.AddressSearchFragment
import widgets.input.keyboard.util.KeyboardUtils
import sg.olaa.chat.R

class FocusAddressInputRunnable internal constructor(private val fragment: AddressSearchFragment) : Runnable {

    override fun run() {
        KeyboardUtils.showKeyboard(fragment.view?.findViewById<View>(R.id.address_input_oet))
    }

}
