/*
 * On a dialog click, stores the global preference notification_dialog_checkbox as true if the
 * checkbox is ticked; the fragment and overlay arguments are not kept.
 */
package app.chat.list

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import prefs.user.UserPreferences

class NotificationDialogListener(fragment: SessionFragment, overlay: View, private val checkBox: CheckBox) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface?, which: Int) {
    // An unticked box writes nothing, so an earlier true value stays.
    if(checkBox.isChecked){
      UserPreferences.putGlobalBoolean("notification_dialog_checkbox", true)
    }
  }
}
