/*
 * Menu item listener that finishes tag editing with the chosen tags. Returning false leaves the
 * click unconsumed.
 */
package app.profile.birthday

import android.view.MenuItem
import com.zenrodor.colombo.user.view.EditTagActivity

class TagMenuClickListener(private val activity: EditTagActivity) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.finishWithTags()
        return false
    }
}
