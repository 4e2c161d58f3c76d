/*
 * On a long press, turns off scrolling of the activity's scroll view and returns true, so the
 * press is consumed and no item click follows.
 */
package app.profile.birthday

import android.view.View
import android.widget.AdapterView
import com.zenrodor.colombo.user.view.EditProfileActivity

class EditProfileItemLongClickListener(private val activity: EditProfileActivity): AdapterView.OnItemLongClickListener{
    override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
        activity.scrollView?.setScrollEnabled(false)
        return true
    }
}
