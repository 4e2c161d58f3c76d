/*
 * Single-choice religion dialog handler. It shows the chosen item's name, closes the dialog and,
 * when a current user exists, stores the matching entry key. which indexes items and entries in
 * parallel.
 */
package app.profile.birthday

import android.content.DialogInterface
import android.widget.TextView
import com.zenrodor.colombo.user.view.EditProfileActivity
import com.zenrodor.framework.domain.Entry

class ReligionSelectListener(private val activity: EditProfileActivity, private val religionView: TextView, private val items: Array<String>, private val entries: List<Entry>)  : DialogInterface.OnClickListener {


    override fun onClick(dialog: DialogInterface?, which: Int) {

        religionView.text = items[which]

        dialog!!.dismiss()

        var user = activity.currentUser

        if(user != null) {
            user.religion = entries[which].key
        }
    }
}
