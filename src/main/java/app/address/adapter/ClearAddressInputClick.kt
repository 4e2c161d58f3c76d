/*
 * Click listener that only empties the fragment's address input and leaves the fragment visible.
 * Any text watcher on the input then reacts to the empty text.
 */
package app.address.adapter

import android.view.View
import com.zenrodor.colombo.address.AddressSearchFragment
import com.zenrodor.view.OlaaEditText
import sg.olaa.chat.R

class ClearAddressInputClick internal constructor(private val fragment: AddressSearchFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.requireView().findViewById<OlaaEditText>(R.id.address_input_oet)!!.setText("")
    }

}
