/*
 * Supplies one shared CustomLayoutListener whose onViewPicked does nothing; the birthday dialog
 * passes it to its picker config.
 */
package app.profile.birthday

import android.view.View
import app.ui.widget.picker.listener.CustomLayoutListener

class PickerNoOpListener : CustomLayoutListener {
    override fun onViewPicked(av: View?) {
    }

    companion object {
        val instance = PickerNoOpListener()
    }
}
