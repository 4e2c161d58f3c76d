/*
 * Click listener that forwards a click to the fragment's search_cancel_btn view, so both share
 * whatever cancel handling that button has.
 */
package app.address.adapter

import android.view.View
import com.zenrodor.colombo.address.AddressSearchFragment
import com.zenrodor.view.OlaaTextView
import sg.olaa.chat.R

class CancelSearchClickListener internal constructor(private val fragment: AddressSearchFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.requireView().findViewById<OlaaTextView>(R.id.search_cancel_btn)!!.performClick()
    }

}
