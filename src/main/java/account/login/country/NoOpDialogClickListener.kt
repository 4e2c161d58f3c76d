/*
 * Dialog click listener whose click does nothing at all.
 */
package account.login.country

import android.content.DialogInterface

class NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {}
}
