/*
 * Confirm action that marks a say-hi session as ignored. It passes the item's name to the
 * activity's view model and does nothing if either the name or the view model is null.
 */
package app.chat.list

import app.chat.item.SayHiSessionItem
import app.ui.dialog.CommonDialog
import com.zenrodor.colombo.chat.view.SayHiActivity

class SayHiSendCallback(private val activity: SayHiActivity, private val sayHiItem: SayHiSessionItem) :
    CommonDialog.ActionListener {
    override fun onAction() {
        sayHiItem.name?.let { activity.sayHiViewModel?.ignoreSayHi(it) }
    }
}
