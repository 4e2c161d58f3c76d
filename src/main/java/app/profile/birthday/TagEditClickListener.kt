/*
 * Click listener that clears the tag search of the given activity, whichever view is clicked.
 */
package app.profile.birthday

import android.view.View
import com.zenrodor.colombo.user.view.EditTagActivity

class TagEditClickListener(private val activity: EditTagActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.clearSearch()
    }
}
